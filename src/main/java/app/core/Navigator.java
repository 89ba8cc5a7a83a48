package app.core;

import android.content.Context;

/**
 * Another facade over the navigation controller, with NavigationHelper's verbs.
 */
public class Navigator extends NavigationHelper {

    public static void open(String path, Context context) {
        openPath(path, context);
    }

    /**
     * Ends the step of the flow named by tag: closes the calling screen and hands result to the
     * screen below, which started the flow.
     */
    public static void navigate(Context context, Object result, String tag) {
        replaceWithArg(context, result);
    }
}
