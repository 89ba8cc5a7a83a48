/*
 * An activity in NORMAL mode that passes each permission request result to the superclass first
 * and then to the shared PermissionDispatcher instance, with the same request code, permissions
 * and grant results.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class PermissionActivity extends FlowHost implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Override
    public ActivityMode getActivityMode() {
        return ActivityMode.NORMAL;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
