package app.core;

import android.content.Context;

import com.google.gson.Gson;

import java.net.CookieManager;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

/**
 * The running app's context: platform, asset files and the shared Gson. Set up once by
 * AppContext2.onCreate.
 */
public final class AppContext {
    public static AppContext INSTANCE;
    public static Context context;

    private final PlatformBase platform;
    private final Gson gson = new Gson();
    private final CookieJar cookieJar = new JavaNetCookieJar(new CookieManager());

    private AppContext(PlatformBase platform) {
        this.platform = platform;
    }

    static void init(Context appContext) {
        context = appContext;
        INSTANCE = new AppContext(new AndroidPlatform(appContext));
    }

    public static AppContext getCurrent() {
        return INSTANCE;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static PlatformBase getPlatform() {
        return INSTANCE.platform;
    }

    public AssetSource getFiles() {
        return platform.getAssetSource();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The cookies the servers set, such as the session's, kept for the app's calls.
     */
    public CookieJar getCookieJar() {
        return cookieJar;
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }
}
