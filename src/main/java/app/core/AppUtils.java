package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Values that identify this app, its install and its user to the servers. The bank's identity
 * comes from res/values/bootstrap.xml; the server address is a setting (SERVER_URL_KEY).
 */
public final class AppUtils {
    /** The servers' base URL, ending in "/". */
    public static final String SERVER_URL_KEY = "mbank.common.server.url";
    private static final String INSTALL_ID_KEY = "installId";
    private static final String INSTALL_NONCE_KEY = "installNonce";

    private static String customerId;

    private AppUtils() {
    }

    public static Context getContext() {
        return AppContext.context;
    }

    public static String getAppName() {
        return AppContext.context.getApplicationInfo().loadLabel(AppContext.context.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return AppContext.context.getPackageName();
    }

    public static String getCustomerId() {
        return customerId;
    }

    public static String getBaseUrl() {
        return AppConfig.getInstance().get(SERVER_URL_KEY);
    }

    public static String getServiceUrl() {
        return getBaseUrl();
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /**
     * The locale of the app configuration in use.
     */
    public static String getLocale() {
        return AppConfig4.getConfigLocale();
    }

    public static String getOrgCode() {
        return AppContext.context.getString(R.string.org_code);
    }

    public static String getProductId() {
        return AppContext.context.getString(R.string.product_id);
    }

    /**
     * Null when the build has no fingerprint, so that the configuration is asked for by product.
     */
    public static String getAppFingerprint() {
        String fingerprint = AppContext.context.getString(R.string.app_fingerprint);
        return fingerprint.isEmpty() ? null : fingerprint;
    }

    public static String getAppVersion() {
        try {
            return AppContext.context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getProviderName() {
        return AppContext.context.getString(R.string.provider_name);
    }

    /**
     * This device as the servers know it: its install id.
     */
    public static String getDeviceId() {
        return getInstallId();
    }

    /**
     * The nonce the authentication server handed this install.
     */
    public static String getInstallNonce() {
        return AppContext.getPlatform().getSecureStore().getString(INSTALL_NONCE_KEY, null);
    }

    public static void setInstallNonce(String nonce) {
        AppContext.getPlatform().getSecureStore().put(INSTALL_NONCE_KEY, nonce);
    }

    /**
     * Made once per install and kept in the secure store.
     */
    public static synchronized String getInstallId() {
        PreferenceStore store = AppContext.getPlatform().getSecureStore();
        String installId = store.getString(INSTALL_ID_KEY, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            store.put(INSTALL_ID_KEY, installId);
        }
        return installId;
    }
}
