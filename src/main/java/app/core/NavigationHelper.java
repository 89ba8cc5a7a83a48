/*
 * Static front for the NavController plugin: each method fetches it through getNavigator and
 * forwards its arguments unchanged, so the class keeps no navigation state of its own. Wrapper
 * names often differ from the controller methods they call, so check the target rather than the
 * name; for example, goBack calls clearHistory and finish calls finishFlow. The flow listener,
 * history root and keyed values are all read and written through the same controller.
 */
package app.core;

import android.content.Context;

public class NavigationHelper {

    /**
     * Key strings offered to callers; no method in this class reads them.
     */
    public static final String FROM_ID = "nav.from.id";
    public static final String TARGET = "nav.target";
    public static final String RESULT = "nav.result";
    public static final String FLOW_ID = "nav.flow.id";

    /**
     * getFlow and setFlow read and replace the controller's navigation listener, typed here as
     * FetchResult.
     */
    public static FetchResult getFlow() {
        NavController navigator = getNavigator();
        return navigator.getNavigationListener();
    }

    public static void setFlow(FetchResult navigationListener) {
        NavController navigator = getNavigator();
        navigator.setNavigationListener(navigationListener);
    }

    /**
     * The history returned is the controller's root item, and setHistory replaces it.
     */
    public static History getHistory() {
        NavController navigator = getNavigator();
        return navigator.getRootItem();
    }

    public static void setHistory(History rootItem) {
        NavController navigator = getNavigator();
        navigator.setRootItem(rootItem);
    }

    /**
     * reset forwards to navigateBack.
     */
    public static void reset(Context context) {
        NavController navigator = getNavigator();
        navigator.navigateBack(context);
    }

    /**
     * The three class-based variants add a tag and then an argument, mapping to navigateToClass,
     * navigateToClassNamed and navigateToFragment in turn.
     */
    public static void navigate(Context context, Class<? extends BaseNavigationActivity> klass) {
        NavController navigator = getNavigator();
        navigator.navigateToClass(context, klass);
    }

    public static void navigateWithTag(Context context, Class<? extends BaseNavigationActivity> klass, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateToClassNamed(context, klass, tag);
    }

    public static void navigateWithTagAndArg(Context context, Class<? extends BaseNavigationActivity> klass, String tag, Object arg) {
        NavController navigator = getNavigator();
        navigator.navigateToFragment(context, klass, tag, arg);
    }

    /**
     * openRoute takes a route name; openRouteWithArg forwards to pushRoute instead.
     */
    public static void openRoute(Context context, String routeName) {
        NavController navigator = getNavigator();
        navigator.navigateToRouteName(context, routeName);
    }

    public static void openRouteWithArg(Context context, String routeName, Object arg) {
        NavController navigator = getNavigator();
        navigator.pushRoute(context, routeName, arg);
    }

    public static void goBack(Context context) {
        NavController navigator = getNavigator();
        navigator.clearHistory(context);
    }

    /**
     * The openPath family forwards a path with an optional arg and tag. The callback variant hands
     * the Runnable to navigateWithDataThen, which decides when it runs.
     */
    public static void openPath(String path, Context context) {
        NavController navigator = getNavigator();
        navigator.pushFrom(path, context);
    }

    public static void openPathWithArg(String path, Context context, Object arg) {
        NavController navigator = getNavigator();
        navigator.replaceWithData(path, context, arg);
    }

    public static void openPathWithTag(String path, Context context, String tag) {
        NavController navigator = getNavigator();
        navigator.pushNamed(path, context, tag);
    }

    public static void openPathWithArgAndTag(String path, Context context, Object arg, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateWithDataAndId(path, context, arg, tag);
    }

    public static void openPathWithCallback(String path, Context context, Object arg, String tag, Runnable callback) {
        NavController navigator = getNavigator();
        navigator.navigateWithDataThen(path, context, arg, tag, callback);
    }

    /**
     * The replace-by-path family has the same parameter shapes as openPath but maps to other
     * controller methods; for example, replaceWithPath calls navigateWithRoute.
     */
    public static void replaceWithPath(String path, Context context) {
        NavController navigator = getNavigator();
        navigator.navigateWithRoute(path, context);
    }

    public static void replacePathWithArg(String path, Context context, Object arg) {
        NavController navigator = getNavigator();
        navigator.navigateFlowWithData(path, context, arg);
    }

    public static void replacePathWithTag(String path, Context context, String tag) {
        NavController navigator = getNavigator();
        navigator.replaceWithName(path, context, tag);
    }

    public static void replacePathWithArgAndTag(String path, Context context, Object arg, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateFromFlow(path, context, arg, tag);
    }

    public static void replacePathWithCallback(String path, Context context, Object arg, String tag, Runnable callback) {
        NavController navigator = getNavigator();
        navigator.navigateFlowThen(path, context, arg, tag, callback);
    }

    /**
     * The launchPath variants mirror the same shapes again; launchPathWithCallback forwards to
     * pushThenWithData.
     */
    public static void launchPath(String path, Context context) {
        NavController navigator = getNavigator();
        navigator.navigateToRouteFrom(path, context);
    }

    public static void launchPathWithArg(String path, Context context, Object arg) {
        NavController navigator = getNavigator();
        navigator.navigateWithData(path, context, arg);
    }

    public static void launchPathWithTag(String path, Context context, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateWithName(path, context, tag);
    }

    public static void launchPathWithArgAndTag(String path, Context context, Object arg, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateFlowWithDataAndId(path, context, arg, tag);
    }

    public static void launchPathWithCallback(String path, Context context, Object arg, String tag, Runnable callback) {
        NavController navigator = getNavigator();
        navigator.pushThenWithData(path, context, arg, tag, callback);
    }

    /**
     * Closes the calling screen and hands target, a value picked there, to the screen below.
     */
    public static void navigateTo(Context context, Object target) {
        getNavigator().goBackWithData(context, target);
    }

    /**
     * finishFlow forwards to goBack, while finish forwards to finishFlow, so these two names are
     * crossed relative to the controller.
     */
    public static void finishFlow(Context context) {
        NavController navigator = getNavigator();
        navigator.goBack(context);
    }

    public static void finish(Context context) {
        NavController navigator = getNavigator();
        navigator.finishFlow(context);
    }

    /**
     * pushWithArg calls the controller's navigateTo, which differs from this class's navigateTo
     * (that one calls goBackWithData).
     */
    public static void pushWithArg(Context context, Object arg) {
        NavController navigator = getNavigator();
        navigator.navigateTo(context, arg);
    }

    public static void pushWithArgAndTag(Context context, Object arg, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateWithNameAndData(context, arg, tag);
    }

    public static void pushWithCallback(Context context, Object arg, String tag, Runnable callback) {
        NavController navigator = getNavigator();
        navigator.navigateToThen(context, arg, tag, callback);
    }

    /**
     * Identical to navigateTo above: both end in goBackWithData with the given value.
     */
    public static void replaceWithArg(Context context, Object arg) {
        NavController navigator = getNavigator();
        navigator.goBackWithData(context, arg);
    }

    /**
     * The tag-only replace forwards to navigateToRoute.
     */
    public static void replaceWithTag(Context context, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateToRoute(context, tag);
    }

    public static void replaceWithArgAndTag(Context context, Object arg, String tag) {
        NavController navigator = getNavigator();
        navigator.navigateToNamed(context, arg, tag);
    }

    public static void replaceWithCallback(Context context, Object arg, String tag, Runnable callback) {
        NavController navigator = getNavigator();
        navigator.pushThen(context, arg, tag, callback);
    }

    /**
     * getValue reads through getParam, a separate controller call from peekValue's getFlowData.
     */
    public static Object getValue(String key) {
        NavController navigator = getNavigator();
        return navigator.getParam(key);
    }

    /**
     * putValue and setSharedValue both write keyed data, through putFlowData and setFlowData
     * respectively.
     */
    public static void putValue(String key, Object value) {
        NavController navigator = getNavigator();
        navigator.putFlowData(key, value);
    }

    public static Object peekValue(String key) {
        NavController navigator = getNavigator();
        return navigator.getFlowData(key);
    }

    public static void setSharedValue(String key, Object data) {
        NavController navigator = getNavigator();
        navigator.setFlowData(key, data);
    }

    /**
     * Looked up on every call rather than cached, so each helper uses whatever NavController the
     * PluginRegistry singleton holds at that moment.
     */
    protected static NavController getNavigator() {
        return PluginRegistry.getInstance().getPlugin(NavController.class);
    }

}
