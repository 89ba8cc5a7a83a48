package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Another name for the NavigationHelper facade over the navigation controller.
 */
public class AmountStore extends NavigationHelper {

    /**
     * Opens path target with payload as its input data.
     */
    /**
     * The data the screen showed has changed: it closes, and the screen below gets needsRefresh
     * as its result.
     */
    public static void setNeedsRefresh(Context context, boolean needsRefresh) {
        replaceWithArg(context, needsRefresh);
    }

    public static void pushWithArgAndTag(Object payload, Activity activity, Object target) {
        openPathWithArg((String) target, activity, payload);
    }
}
