package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission requests. While a request's system dialog is up, busy makes the app
 * ignore the one background/foreground switch that the dialog causes.
 */
public class PermissionDispatcher {
    private static final PermissionDispatcher instance = new PermissionDispatcher();

    public boolean busy;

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
     * The user answered a request: the app's switches are its own again.
     */
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        busy = false;
    }
}
