package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The app's persisted configuration (the platform's "config" store): server configuration and
 * user settings.
 */
public class AppConfig extends ConfigPreferences {
    private static AppConfig instance;
    private final AppContext owner = AppContext.getCurrent();

    private AppConfig() {
        super(((AndroidPlatform) AppContext.getPlatform()).getContext(), "config");
    }

    public static synchronized AppConfig getInstance() {
        // One store per application: a new one when the app context was set up again.
        if (instance == null || instance.owner != AppContext.getCurrent()) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static AppConfig get() {
        return getInstance();
    }

    @Override
    public String get(String key) {
        return getString(key, null);
    }

    public String getValue(String key) {
        return get(key);
    }

    public String getString(String key) {
        return get(key);
    }

    public String read(String key) {
        return get(key);
    }

    public void write(String key, String value) {
        put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        put(key, value);
    }

    /**
     * Reads the bytes at url off the main thread; callback gets them on the main thread.
     */
    public void loadBytes(final String url, final Callback<byte[]> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final byte[] bytes = in.readAllBytes();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(bytes);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }
}
