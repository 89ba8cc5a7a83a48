package app.core;

import androidx.viewpager.widget.ViewPager;

/** The SDK's name for the view pager's page callbacks. */
public final class Pager {
    private Pager() {
    }

    /** Told when a page scrolls and when one is selected. */
    public interface PageListener extends ViewPager.OnPageChangeListener {
    }
}
