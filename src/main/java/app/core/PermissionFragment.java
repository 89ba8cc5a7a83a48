/*
 * Sends each permission result through the SecureActivity handling first, via super, and then to
 * the shared PermissionDispatcher, so both see the same request code and arrays.
 */
package app.core;

import androidx.annotation.NonNull;

/**
 * Forwards permission request results to the PermissionDispatcher.
 */
public class PermissionFragment extends SecureActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
