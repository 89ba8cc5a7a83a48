package com.priverio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The sort, select and search bar over a receipt list; its listener hears those actions. */
public class SBListActionView extends LinearLayout {

    public interface SortMenuListener {
        void onSortingChanged();

        void onSelectClicked();

        void onSearchClicked();
    }

    private SortMenuListener mSortMenuListener;

    public SBListActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSortMenuListener(SortMenuListener sortMenuListener) {
        mSortMenuListener = sortMenuListener;
    }
}
