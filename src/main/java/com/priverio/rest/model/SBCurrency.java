package com.priverio.rest.model;

import java.io.Serializable;

/**
 * A currency the receipt server knows, by its ISO code; selected marks it chosen in a filter.
 */
public class SBCurrency implements Serializable {

    private String code;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
