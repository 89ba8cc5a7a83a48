/*
 * Holds a category's name and icon ids, fixed at construction and read back through the two
 * getters.
 */
package com.priverio.ui.utilities;

/**
 * A receipt category's name text and icon.
 */
public class CategoryUIIds {

    private final int nameId;
    private final int iconId;

    public CategoryUIIds(int nameId, int iconId) {
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }
}
