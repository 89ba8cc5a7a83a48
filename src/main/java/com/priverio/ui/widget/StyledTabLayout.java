/*
 * A tab layout that gives every tab a TextView custom view once a ViewPager is attached. The view
 * is inflated from one of two layouts, chosen by the isSubHeader attribute, and is recoloured when
 * textColorSelector is set. Both attributes are read only in the three-argument constructor, which
 * the two-argument one delegates to, so the one-argument constructor leaves them at their
 * defaults.
 */
package com.priverio.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.priverio.ui.R;
import com.google.android.material.tabs.TabLayout;

public class StyledTabLayout extends TabLayout {
    private Context mContext;
    private boolean mIsViewPageSet = false;
    private boolean mIsSubHeader = false;
    private ColorStateList mTextColorSelector;

    public StyledTabLayout(Context context) {
        super(context);
        mContext = context;
    }

    public StyledTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("PrivateResource")
    public StyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The values read here take effect only on the views inflated later in
        // addStyledCustomView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyledTabLayout);
        mIsSubHeader = a.getBoolean(R.styleable.StyledTabLayout_isSubHeader, false);
        if (a.hasValue(R.styleable.StyledTabLayout_textColorSelector)) {
            mTextColorSelector = a.getColorStateList(R.styleable.StyledTabLayout_textColorSelector);
        }
        a.recycle();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // This runs after the parent has built tabs from the pager adapter, so getTabCount
        // reflects the pager's pages.
        addStyledCustomView();
    }


    private void addStyledCustomView() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sb__tab_title_text, null, false);
                if (mIsSubHeader) {
                    // The sub-header view replaces the title view inflated just above.
                    view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sb__tab_sub_header_text, null, false);
                }
                // Without the attribute, the text colour comes from the inflated layout.
                if (mTextColorSelector != null) {
                    view.setTextColor(mTextColorSelector);
                }
                tab.setCustomView(view);
            }
        }
        mIsViewPageSet = true;
    }


}
