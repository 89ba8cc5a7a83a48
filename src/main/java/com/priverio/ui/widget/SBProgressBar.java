/*
 * A ProgressBar subclass whose two constructors, the ones layout inflation uses, pass straight to
 * ProgressBar.
 */
package com.priverio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The SDK's progress spinner. */
public class SBProgressBar extends ProgressBar {

    public SBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SBProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
