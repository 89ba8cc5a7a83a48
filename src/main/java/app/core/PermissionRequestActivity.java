/*
 * Checks or requests one runtime permission named by an intent extra, reports one of four result
 * codes to a ResultReceiver extra, and finishes without animation. A permission already granted is
 * reported at once; otherwise the system asks the user, and onRequestPermissionsResult maps the
 * answer to a code. Every path that reports ends in sendResult.
 */
package app.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class PermissionRequestActivity extends AppCompatActivity {
  public static final String EXTRA_PERMISSION_ID = "permissionId";
  public static final String EXTRA_RESULT_RECEIVER = "PERMISSION_RESULT_RECEIVER";
  /**
   * These codes are sent to the receiver with a null Bundle, so the caller can tell outcomes apart
   * only by these values.
   */
  public static final int PERMISSION_GRANTED = 100;
  public static final int RATIONALE_REQUIRED = 101;
  public static final int PERMISSION_DENIED = 102;
  public static final int PERMISSION_INVALID = 103;
  /**
   * Only these three ids are accepted. Any other id, or a missing one, gives PERMISSION_INVALID
   * (103).
   */
  private static final String[] ALLOWED_PERMISSIONS = {
      Manifest.permission.READ_CONTACTS,
      Manifest.permission.CAMERA,
      Manifest.permission.SEND_SMS
  };

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every outcome is reported through the receiver, so without one nothing is requested or sent.
    // A recreated activity waits for the result of the request made before it was recreated.
    if (savedInstanceState == null && getResultReceiver() != null) {
      Bundle b = getIntent().getExtras();
      String permissionId = null;
      if (b != null && b.containsKey(EXTRA_PERMISSION_ID)) {
        permissionId = b.getString(EXTRA_PERMISSION_ID);
      }
      if (permissionId != null && Arrays.asList(ALLOWED_PERMISSIONS).contains(permissionId)) {
        requestPermission(permissionId);
      } else {
        // invalid input
        sendResult(PERMISSION_INVALID);
      }
    }
  }

  private void requestPermission(String permissionId) {
    if (ContextCompat.checkSelfPermission(this, permissionId)
        != PackageManager.PERMISSION_GRANTED) {
      // Request code 0 is never checked when the answer arrives.
      ActivityCompat.requestPermissions(
          this,
          new String[]{permissionId},
          0);
    } else {
      sendResult(PERMISSION_GRANTED);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode,
      @NonNull final String[] permissions,
      @NonNull final int[] grantResults) {
    // Only the first entry is read, which fits the single permission requested. An empty
    // grantResults array is not treated as a grant and falls through to the rationale check.
    if (grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      sendResult(PERMISSION_GRANTED);
    } else if (permissions.length > 0
        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
      sendResult(RATIONALE_REQUIRED);
    } else {
      sendResult(PERMISSION_DENIED);
    }
  }

  private void sendResult(final int resultCode) {
    getResultReceiver().send(resultCode, null);
    finish();
    //avoid transition animation after finish
    overridePendingTransition(0,0);
  }

  private ResultReceiver getResultReceiver() {
    return getIntent().getParcelableExtra(EXTRA_RESULT_RECEIVER);
  }
}
