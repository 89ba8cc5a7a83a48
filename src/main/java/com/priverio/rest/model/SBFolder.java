/*
 * Holds a receipt folder with its name, colour, receipt count, update time and totals per
 * currency, plus a local selection flag.
 */
package com.priverio.rest.model;

import java.io.Serializable;
import java.util.List;

/** A receipt folder, with the count and totals of its receipts. */
public class SBFolder implements Serializable {
    private String id;
    private String name;
    private String color;
    private int count;
    private String updatedAt;
    private List<Total> totals;
    /**
     * transient keeps this flag out of Java serialization; it starts as false.
     */
    private transient boolean isSelected;

    /** The total of a folder's receipts in one currency. */
    public static class Total implements Serializable {
        private String currencyCode;
        private String displayAmount;
        private int count;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getDisplayAmount() {
            return displayAmount;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Leaves every field null, zero or false.
     */
    public SBFolder() {
    }

    /**
     * Sets only the name and colour; the id, count and totals stay unset.
     */
    public SBFolder(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    /** The colour as a colour int; it is stored without its leading '#'. */
    public int getColorInt() {
        // parseColor throws IllegalArgumentException for an unknown format, and a null colour
        // becomes "#null", which also throws. Example: "FF5722" gives 0xFFFF5722, with full alpha
        // added.
        return android.graphics.Color.parseColor("#" + color);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<Total> getTotals() {
        return totals;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
