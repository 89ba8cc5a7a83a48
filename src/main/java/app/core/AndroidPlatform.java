/*
 * Supplies Android-backed implementations of the platform hooks declared by PlatformBase. Stores
 * and asset loaders are built from the Context passed at construction, and device facts are read
 * from Build.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public class AndroidPlatform extends PlatformBase {
    private static final String PLATFORM_NAME = "android";
    private static final String CONFIG_NAME = "config";

    private Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public PreferenceStore getConfigPreferences() {
        // Each call creates a new store, and the config store always uses the fixed name held in
        // CONFIG_NAME.
        return new ConfigPreferences(context, CONFIG_NAME);
    }

    @Override
    public PreferenceStore getSecureStore() {
        return new SecureStore(context);
    }

    @Override
    public AssetSource getAssetSource() {
        return new AssetFileLoader(context.getAssets());
    }

    @Override
    public AssetLoader getAssetLoader() {
        return new ContextAssetLoader(context);
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getLocale() {
        // Strips one trailing hyphen if present, so a value "xx-" becomes "xx"; any other string
        // is returned unchanged.
        String locale = context.getResources().getConfiguration().locale.toString();
        if (locale.endsWith("-")) {
            return locale.substring(0, locale.length()-1);
        }
        else {
            return locale;
        }
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }
}
