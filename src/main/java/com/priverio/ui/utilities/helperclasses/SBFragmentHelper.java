/*
 * Finds a fragment by tag and returns it, unchecked-cast to the caller's type, only when visible;
 * an empty tag, no match or a hidden fragment gives null.
 */
package com.priverio.ui.utilities.helperclasses;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SBFragmentHelper {
    public static <T> T getFragByTag(final String tag, FragmentManager mManager) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Fragment fragment = mManager.findFragmentByTag(tag);
        if (fragment != null && fragment.isVisible()) {
            return (T) fragment;
        }
        return null;
    }
}
