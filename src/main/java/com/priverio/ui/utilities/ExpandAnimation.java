/*
 * Grows a view's layout height from zero to a fixed target over 150 ms, setting the height and
 * requesting layout on each animation frame.
 */
package com.priverio.ui.utilities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {
    private View mView;
    private int mTargetHeight;
    private static final int ANIMATION_DURATION = 150;

    public ExpandAnimation(View view, int targetHeight) {
        mView = view;
        mTargetHeight = targetHeight;
        setDuration(ANIMATION_DURATION);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Height rises linearly with interpolated time and is truncated by the cast; for example a
        // target of 200 at 0.5 gives 100, and the animation starts from zero, not from the current
        // height.
        mView.getLayoutParams().height = (int) (mTargetHeight * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
