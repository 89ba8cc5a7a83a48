package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The navigation controller: turns a path id into its NavTarget plugin and opens the target's
 * screen in a host activity, keeps the values that screens hand each other, and tracks the
 * open hosts. Each method does what the facade that calls it (NavigationHelper) names.
 */
public class AppNavController implements NavController {
    private final Map<String, Object> values = new HashMap<String, Object>();
    private final List<BaseNavigationActivity> hosts = new ArrayList<BaseNavigationActivity>();
    private FetchResult navigationListener;
    private String backPath;
    private Object backResult;
    private History rootItem;

    /**
     * Opens path's screen, with arg as its input data, above the calling screen.
     */
    private void open(String path, Context context, Object arg, Runnable onComplete) {
        LandingState target = targetOf(path);
        // A screen opened without input has none, whatever an earlier opening handed it.
        values.put(target.getKey(), arg);
        Intent intent = intentFor(target, context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (onComplete != null) {
            onComplete.run();
        }
    }

    private LandingState targetOf(String path) {
        LandingState target = PluginRegistry.getInstance().getPluginById(LandingState.class, path);
        if (target == null) {
            throw new IllegalArgumentException("No navigation target for path " + path);
        }
        return target;
    }

    /**
     * The intent that shows path's screen.
     */
    Intent intentFor(String path, Context context) {
        return intentFor(targetOf(path), context);
    }

    private Intent intentFor(LandingState target, Context context) {
        String host = target instanceof NavTarget ? ((NavTarget) target).getHost() : null;
        Class<?> activity = host != null ? activityNamed(host) : activityOf(target);
        return new Intent(context, activity != null ? activity : BaseNavigationActivity.class).putExtra(TARGET, target);
    }

    /**
     * The activity class that target names as its content, or null when its content is a fragment.
     */
    static Class<?> activityOf(LandingState target) {
        return activityNamed(target.getContentSource());
    }

    private static Class<?> activityNamed(String name) {
        try {
            Class<?> type = Class.forName(String.valueOf(name));
            return Activity.class.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Closes the calling screen; the screen below it learns which path came back, with result.
     */
    private void close(Context context, Object result) {
        if (context instanceof BaseNavigationActivity && ((BaseNavigationActivity) context).getNavTarget() != null) {
            backPath = ((BaseNavigationActivity) context).getNavTarget().getId();
            backResult = result;
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Hands the path that last came back, and its result, to host's screen.
     */
    void deliverBackResult(BaseNavigationActivity host) {
        if (backPath != null) {
            String path = backPath;
            backPath = null;
            host.deliverBackResult(path, backResult);
            backResult = null;
        }
    }

    private void openArg(Context context, Object arg, Runnable onComplete) {
        BaseNavigationActivity host = hosts.isEmpty() ? null : hosts.get(hosts.size() - 1);
        if (host == null || host.getNavTarget() == null) {
            throw new IllegalStateException("No screen to open again");
        }
        open(host.getNavTarget().getId(), context, arg, onComplete);
    }

    @Override
    public void registerFragment(BaseNavigationActivity fragment) {
        hosts.add(fragment);
    }

    @Override
    public void removeFragment(BaseNavigationActivity fragment) {
        hosts.remove(fragment);
    }

    @Override
    public void setNavigationListener(FetchResult listener) {
        navigationListener = listener;
    }

    /**
     * Loaded on first use: the NavLanding plugins, by their order.
     */
    @Override
    public FetchResult getNavigationListener() {
        if (navigationListener == null) {
            List<NavLanding> landings = PluginRegistry.getInstance().getPlugins(NavLanding.class);
            Collections.sort(landings);
            ItemStack stack = new ItemStack();
            for (NavLanding landing : landings) {
                stack.addItem(landing);
            }
            navigationListener = new FetchResult(stack);
        }
        return navigationListener;
    }

    @Override
    public History getRootItem() {
        return rootItem;
    }

    @Override
    public void setRootItem(History menuItem) {
        rootItem = menuItem;
    }

    /**
     * A landing given from its host is shown by that host (e.g. as its tab); a positive
     * acknowledgement is shown by the next screen to resume; other targets reopen the current path
     * with them as its input data.
     */
    @Override
    public void navigateTo(Context context, Object target) {
        if (target instanceof History && context instanceof BaseNavigationActivity) {
            History landing = (History) target;
            ((BaseNavigationActivity) context).navigateTo(landing,
                    PluginRegistry.getInstance().getPluginById(LandingState.class, landing.getTarget()));
        } else if (target instanceof PosAck) {
            Configuration.get().putString(AppPreferenceKeys.ARG_POSACK_MESSAGE, ((PosAck) target).getDetails());
        } else {
            openArg(context, target, null);
        }
    }

    @Override
    public void navigateToClass(Context context, Class<? extends BaseNavigationActivity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    @Override
    public void navigateToNamed(Context context, Object target, String name) {
        openArg(context, target, null);
    }

    @Override
    public void navigateToClassNamed(Context context, Class<? extends BaseNavigationActivity> activityClass, String name) {
        navigateToClass(context, activityClass);
    }

    @Override
    public void navigateToFragment(Context context, Class<? extends BaseNavigationActivity> activityClass, String fragmentName, Object target) {
        navigateToClass(context, activityClass);
    }

    @Override
    public void navigateToRoute(Context context, String routeName) {
        openArg(context, null, null);
    }

    @Override
    public void navigateWithRoute(String path, Context context) {
        open(path, context, null, null);
    }

    @Override
    public void navigateWithName(String path, Context context, String fragmentName) {
        open(path, context, null, null);
    }

    @Override
    public void navigateWithData(String path, Context context, Object target) {
        open(path, context, target, null);
    }

    @Override
    public void navigateWithDataAndId(String path, Context context, Object target, String fragmentId) {
        open(path, context, target, null);
    }

    /**
     * Ends the flow of that name on the calling screen: it closes, and the screen below gets
     * target as its result.
     */
    @Override
    public void navigateWithNameAndData(Context context, Object target, String fragmentName) {
        close(context, target);
    }

    @Override
    public void navigateBack(Context context) {
        close(context, null);
    }

    @Override
    public void goBack(Context context) {
        close(context, null);
    }

    @Override
    public void navigateToRouteName(Context context, String routeName) {
        open(routeName, context, null, null);
    }

    @Override
    public void navigateToThen(Context context, Object target, String fragmentName, Runnable onComplete) {
        openArg(context, target, onComplete);
    }

    @Override
    public void navigateToRouteFrom(String path, Context context) {
        open(path, context, null, null);
    }

    @Override
    public void navigateWithDataThen(String path, Context context, Object target, String fragmentName, Runnable onComplete) {
        open(path, context, target, onComplete);
    }

    @Override
    public void goBackWithData(Context context, Object result) {
        close(context, result);
    }

    @Override
    public void clearHistory(Context context) {
        close(context, null);
    }

    @Override
    public void finishFlow(Context context) {
        close(context, null);
    }

    @Override
    public void putFlowData(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public void setFlowData(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object getFlowData(String key) {
        return values.get(key);
    }

    /**
     * The value handed to a screen; it stays until the path is opened with another, as a screen
     * may read its input more than once.
     */
    @Override
    public Object getParam(String key) {
        return values.get(key);
    }

    @Override
    public void replaceWithData(String path, Context context, Object target) {
        open(path, context, target, null);
    }

    @Override
    public void replaceWithName(String path, Context context, String fragmentName) {
        open(path, context, null, null);
    }

    @Override
    public void navigateFromFlow(String flowId, Context context, Object target, String fragmentName) {
        open(flowId, context, target, null);
    }

    @Override
    public void navigateFlowThen(String flowId, Context context, Object target, String fragmentName, Runnable onComplete) {
        open(flowId, context, target, onComplete);
    }

    @Override
    public void navigateFlowWithData(String flowId, Context context, Object target) {
        open(flowId, context, target, null);
    }

    @Override
    public void navigateFlowWithDataAndId(String flowId, Context context, Object target, String fragmentId) {
        open(flowId, context, target, null);
    }

    @Override
    public void pushRoute(Context context, String routeName, Object target) {
        open(routeName, context, target, null);
    }

    @Override
    public void pushThen(Context context, Object target, String fragmentName, Runnable onComplete) {
        openArg(context, target, onComplete);
    }

    @Override
    public void pushThenWithData(String path, Context context, Object target, String fragmentName, Runnable onComplete) {
        open(path, context, target, onComplete);
    }

    @Override
    public void pushNamed(String path, Context context, String fragmentName) {
        open(path, context, null, null);
    }

    @Override
    public void pushFrom(String path, Context context) {
        open(path, context, null, null);
    }
}
