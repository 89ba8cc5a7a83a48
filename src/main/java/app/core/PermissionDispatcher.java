package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests. While a request's system dialog is up, busy makes the app
 * ignore the one background/foreground switch that the dialog causes.
 */
public class PermissionDispatcher {
    private static final PermissionDispatcher instance = new PermissionDispatcher();

    public boolean busy;
    private final Map<Integer, PermissionCallback> callbacks = new HashMap<Integer, PermissionCallback>();

    public static PermissionDispatcher getInstance() {
        return instance;
    }

    public boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the system's request for permissions; the activity hears the answer under code.
     */
    public void requestPermission(Activity activity, int code, String... permissions) {
        busy = true;
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    /**
     * As requestPermission(activity, code, permissions); callback hears the answer.
     */
    public void requestPermission(Activity activity, int code, PermissionCallback callback, String... permissions) {
        callbacks.put(code, callback);
        requestPermission(activity, code, permissions);
    }

    public boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Tells the user that only the system settings can grant the permission now.
     */
    public void showSettingsMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(Localizer.get("lang.common.action.ok", "OK"), null).show();
    }

    public void handleBlockedPermission(Activity activity, int code, String permission) {
        showSettingsMessage(activity, Localizer.get("lang.common.permission.blocked",
                "Allow this in the app's settings to use it."));
    }

    /**
     * The user answered a request: the app's switches are its own again, and the request's
     * callback hears the answer.
     */
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        busy = false;
        PermissionCallback callback = callbacks.remove(code);
        if (callback != null) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
