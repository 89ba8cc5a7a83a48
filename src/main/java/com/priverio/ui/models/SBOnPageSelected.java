package com.priverio.ui.models;

import androidx.viewpager.widget.ViewPager;

/**
 * Subclasses implement only onPageSelected; both scroll callbacks are ignored.
 */
public abstract class SBOnPageSelected implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    	//Needed to satisfy abstract, but intentionally does nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	//Needed to satisfy abstract, but intentionally does nothing
    }

    @Override
    public abstract void onPageSelected(int position);
}
