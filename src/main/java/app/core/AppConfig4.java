package app.core;

/**
 * Banking Application Constants for App Config Feature Settings
 *
 */
public class AppConfig4 {

    /**
     * Key to the application version in the {@link AppConfig}.
     */
    public static final String APPCONFIG_APP_VERSION_KEY = "com.lanmetec.cpas.appconfig.app.version";

    /**
     * Key to the locale in the {@link AppConfig}.
     */
    public static final String APPCONFIG_CONFIG_LOCALE_KEY = "com.lanmetec.cpas.appconfig.config.locale";

    /**
     * Key to the config version in the {@link AppConfig}.
     */
    public static final String APPCONFIG_CONFIG_VERSION_KEY = "com.lanmetec.cpas.appconfig.config.version";

    /**
     * Key to the server version in the {@link AppConfig}.
     */
    public static final String APPCONFIG_SERVER_VERSION_KEY = "com.lanmetec.cpas.appconfig.server.version";

    /**
     * Key to the accessibility feature setting in the {@link AppConfig}.
     */
    public static final String APPCONFIG_FEATURE_ACCESSIBILTY_KEY = "com.lanmetec.cpas.appconfig.feature.accessibility";


    /**
     * Every accessor reads AppConfig.getInstance() on each call, so it uses whatever instance is
     * current at that moment.
     */
    public static String getAppVersion() {
        return AppConfig.getInstance().get(APPCONFIG_APP_VERSION_KEY);
    }

    public static void setAppVersion(final String value) {
        AppConfig.getInstance().put(APPCONFIG_APP_VERSION_KEY, value);
    }

    public static String getConfigLocale() {
        return AppConfig.getInstance().get(APPCONFIG_CONFIG_LOCALE_KEY);
    }

    public static void setConfigLocale(final String value) {
        AppConfig.getInstance().put(APPCONFIG_CONFIG_LOCALE_KEY, value);
    }

    public static String getConfigVersion() {
        return AppConfig.getInstance().get(APPCONFIG_CONFIG_VERSION_KEY);
    }

    public static void setConfigVersion(final String value) {
        AppConfig.getInstance().put(APPCONFIG_CONFIG_VERSION_KEY, value);
    }

    public static String getServerVersion() {
        return AppConfig.getInstance().get(APPCONFIG_SERVER_VERSION_KEY);
    }

    public static void setServerVersion(final String value) {
        AppConfig.getInstance().put(APPCONFIG_SERVER_VERSION_KEY, value);
    }

    /**
     * Accessibility uses write and read, not put and get like the other keys; keep both halves on
     * the same pair when changing either.
     */
    public static void setAccessibility(final String value) {
        AppConfig.getInstance().write(APPCONFIG_FEATURE_ACCESSIBILTY_KEY, value);
    }
    public static String getAccessibility() {
        return AppConfig.getInstance().read(APPCONFIG_FEATURE_ACCESSIBILTY_KEY);
    }
}
