package app.core;

import android.app.Application;

/**
 * Application base: sets up the platform, configuration and file access before the app's own
 * onCreate body runs.
 */
public class AppContext2 extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
