/*
 * Pairs an item of any type with the label shown for it and whether it is checked; only the
 * checked flag can change after construction.
 */
package com.priverio.ui.receipt.controllers.filter.models;

public class OptionRow<T> {
    private String mName;
    private boolean mIsChecked;
    private T mRelatedObject;

    /**
     * The related object comes before its name in the argument order.
     */
    public OptionRow(T relatedObject, String name, boolean isChecked) {
        mName = name;
        mIsChecked = isChecked;
        mRelatedObject = relatedObject;
    }

    public String getName() {
        return mName;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public T getRelatedObject() {
        return mRelatedObject;
    }
}
