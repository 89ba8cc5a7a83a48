package app.core;

import android.content.Context;

/**
 * Another facade over the navigation controller, with NavigationHelper's verbs.
 */
public class Navigator extends NavigationHelper {

    public static void open(String path, Context context) {
        openPath(path, context);
    }
}
