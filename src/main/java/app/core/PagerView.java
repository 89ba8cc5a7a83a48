package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of the library's view pager, under the name the SDK's screens use for it.
 */
public class PagerView extends ViewPager {

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told of the pager's page changes. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
