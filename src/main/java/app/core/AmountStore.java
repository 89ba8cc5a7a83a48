package app.core;

import android.app.Activity;

/**
 * Another name for the NavigationHelper facade over the navigation controller.
 */
public class AmountStore extends NavigationHelper {

    /**
     * Opens path target with payload as its input data.
     */
    public static void pushWithArgAndTag(Object payload, Activity activity, Object target) {
        openPathWithArg((String) target, activity, payload);
    }
}
