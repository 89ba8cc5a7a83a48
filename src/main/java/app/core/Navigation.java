package app.core;

import android.app.Activity;

/**
 * Navigation as the feature screens call it.
 */
public final class Navigation {
    private Navigation() {
    }

    /** Leaves the screen shown for the one before it. */
    public static void goToBackView(Activity activity) {
        NavigationHelper.goBack(activity);
    }
}
