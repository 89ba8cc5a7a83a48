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
     * Hands arg to the flow of that tag.
     */
    public static void navigate(Context context, Object arg, String tag) {
        pushWithArgAndTag(context, arg, tag);
    }

    /**
     * Opens the screen of that path with arg as its input.
     */
    public static void navigate(String path, Context context, Object arg) {
        openPathWithArg(path, context, arg);
    }

    /**
     * Opens the screen of that target id.
     */
    public static void openTarget(String targetId, Context context) {
        openPath(targetId, context);
    }

    public static void openWithArg(String path, Context context, Object arg) {
        openPathWithArg(path, context, arg);
    }

    /**
     * Closes the calling screen and hands screen, the input filled there, to the screen below.
     */
    public static void show(Context context, Object screen) {
        navigateTo(context, screen);
    }

    /**
     * Ends the task the calling screen belongs to: its flow closes.
     */
    public static void finishTask(Context context) {
        finish(context);
    }
}
