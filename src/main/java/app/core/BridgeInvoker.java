package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runs a bridge call once its permission is granted, asking the user for it first when the call
 * comes from a screen.
 */
final class BridgeInvoker {
    private static final int REQUEST_CODE = 7301;

    private BridgeInvoker() {
    }

    static void invoke(String permission, PermissionRequest request, Context context) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            request.onGranted();
        } else if (context instanceof Activity) {
            PermissionDispatcher.getInstance().requestPermission((Activity) context, REQUEST_CODE, request, permission);
        } else {
            request.onDenied();
        }
    }
}
