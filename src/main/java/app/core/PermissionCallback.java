package app.core;

/**
 * Hears how a runtime permission request went.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    /**
     * The app should tell why it needs the permission, and may ask again.
     */
    default void onShowRationale(String message) {
    }

    /**
     * The user refused for good: only the system settings can grant it.
     */
    default void onBlocked(String permission) {
    }
}
