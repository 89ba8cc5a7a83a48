/*
 * Switches a ViewFlipper to a given child, found either by view reference or by id.
 */
package com.priverio.ui.utilities;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.IdRes;

public class ViewUtils {
    public static void switchViewFlipper(final ViewFlipper viewFlipper, final View view) {
        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(view));
    }

    public static void switchViewFlipper(final ViewFlipper viewFlipper, @IdRes final int viewId) {
        final int viewIndex = viewFlipper.indexOfChild(viewFlipper.findViewById(viewId));
        // An id not found under the flipper gives index -1, which setDisplayedChild wraps to the
        // last child.
        if (viewFlipper.getDisplayedChild() != viewIndex) {
            viewFlipper.setDisplayedChild(viewIndex);
        }
    }
}
