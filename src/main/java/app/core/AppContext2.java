package app.core;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.RefWatcher;

/**
 * Application base: sets up the platform, configuration and file access before the app's own
 * onCreate body runs.
 */
public class AppContext2 extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // The plugins of this application, fresh from plugins.json.
        PluginRegistry.getInstance().reset();
        PluginRegistry.getInstance().loadPlugins(PluginRegistry.DEFAULT_FILE);
    }

    /**
     * Leak detection is not part of this build.
     */
    public static boolean isRefWatcherEnabled() {
        return false;
    }

    public static RefWatcher getRefWatcher(Context context) {
        return RefWatcher.DISABLED;
    }
}
