package app.core;

import java.util.UUID;

/**
 * Values that identify this app, its install and its user to the servers.
 */
public final class AppUtils {
    private static final String INSTALL_ID_KEY = "installId";

    private static String customerId;

    private AppUtils() {
    }

    public static String getPackageName() {
        return AppContext.context.getPackageName();
    }

    public static String getCustomerId() {
        return customerId;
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
