package com.priverio.rest.model;

import java.io.Serializable;

/**
 * A receipt category by its code; selected marks it chosen in a filter.
 */
public class ReceiptCategory implements Serializable {

    private final String code;
    private final boolean selected;

    public ReceiptCategory(String code, boolean selected) {
        this.code = code;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }
}
