package app.core;

/**
 * What the app needs from the platform it runs on.
 */
public abstract class PlatformBase {

    public abstract PreferenceStore getConfigPreferences();

    public abstract PreferenceStore getSecureStore();

    public abstract AssetSource getAssetSource();

    public abstract AssetLoader getAssetLoader();

    public abstract String getOsVersion();

    public abstract String getLocale();

    public abstract String getManufacturer();

    public abstract String getModel();

    public abstract String getPlatformName();
}
