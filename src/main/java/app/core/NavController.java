/*
 * Navigation contract with no shared implementation beyond one default method. It covers fragment
 * registration, a listener, the root history item and many navigate variants. These address the
 * destination by target object, activity class, route path, fragment name or flow id, and some
 * take a Runnable to run on completion. Back navigation, history clearing, finishing a flow and
 * key/value flow data complete the contract. The four string constants are fixed keys shared by
 * every implementer.
 */
package app.core;

import android.content.Context;

public interface NavController {
    String FROM_ID = "nav.from.id";
    String TARGET = "nav.target";
    String RESULT = "nav.result";
    String FLOW_ID = "nav.flow.id";

    void registerFragment(BaseNavigationActivity fragment);

    void removeFragment(BaseNavigationActivity fragment);

    void setNavigationListener(FetchResult listener);

    FetchResult getNavigationListener();

    History getRootItem();

    void setRootItem(History menuItem);

    void navigateTo(Context context, Object target);

    void navigateToClass(Context context, Class<? extends BaseNavigationActivity> activityClass);

    void navigateToNamed(Context context, Object target, String name);

    void navigateToClassNamed(Context context, Class<? extends BaseNavigationActivity> activityClass, String name);

    void navigateToFragment(Context context, Class<? extends BaseNavigationActivity> activityClass, String fragmentName, Object target);

    void navigateToRoute(Context context, String routeName);

    void navigateWithRoute(String path, Context context);

    /**
     * Unless an implementer overrides it, replacing by path is the same call as navigateWithRoute
     * with the arguments reordered.
     */
    default void replaceWithPath(String path, Context context) {
        navigateWithRoute(path, context);
    }

    void navigateWithName(String path, Context context, String fragmentName);

    void navigateWithData(String path, Context context, Object target);

    void navigateWithDataAndId(String path, Context context, Object target, String fragmentId);

    void navigateWithNameAndData(Context context, Object target, String fragmentName);

    void navigateBack(Context context);

    void goBack(Context context);

    void navigateToRouteName(Context context, String routeName);

    /**
     * The Runnable is handed to the implementation; when it runs is up to that implementation.
     */
    void navigateToThen(Context context, Object target, String fragmentName, Runnable onComplete);

    void navigateToRouteFrom(String path, Context context);

    void navigateWithDataThen(String path, Context context, Object target, String fragmentName, Runnable onComplete);

    void goBackWithData(Context context, Object result);

    void clearHistory(Context context);

    void finishFlow(Context context);

    void putFlowData(String key, Object value);

    void setFlowData(String key, Object value);

    Object getFlowData(String key);

    Object getParam(String key);

    void replaceWithData(String path, Context context, Object target);

    void replaceWithName(String path, Context context, String fragmentName);

    void navigateFromFlow(String flowId, Context context, Object target, String fragmentName);

    void navigateFlowThen(String flowId, Context context, Object target, String fragmentName, Runnable onComplete);

    void navigateFlowWithData(String flowId, Context context, Object target);

    void navigateFlowWithDataAndId(String flowId, Context context, Object target, String fragmentId);

    void pushRoute(Context context, String routeName, Object target);

    void pushThen(Context context, Object target, String fragmentName, Runnable onComplete);

    void pushThenWithData(String path, Context context, Object target, String fragmentName, Runnable onComplete);

    void pushNamed(String path, Context context, String fragmentName);

    void pushFrom(String path, Context context);
}
