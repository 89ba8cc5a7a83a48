/*
 * Opens the system contact picker when started with a ResultReceiver extra. After a successful
 * pick, it sends the chosen contact's URI back through that receiver as a string extra and
 * finishes without a transition animation. On the receiving side, getUri turns that extra back
 * into a Uri.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.ContactsContract;

/**
 * Contact Picker Activity
 *
 */
public class ContactPickerActivity extends Activity {
  /**
   * Pick contact result receiver extra
   */
  public static final String EXTRA_RESULT_RECEIVER = "PICK_CONTACT_RESULT_RECEIVER";
  /**
   * Pick contact request code
   */
  public static final int REQUEST_PICK_CONTACT = 1;
  private static final String EXTRA_URI = "uri";

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a receiver extra there is nowhere to deliver a pick, so no picker is started.
    if (getResultReceiver() != null) {
      startActivityForResult(new Intent(Intent.ACTION_PICK,
          ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
    }
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Only RESULT_OK reaches deliverResult. Any other result sends nothing to the receiver and
    // finishes.
    if (resultCode == Activity.RESULT_OK) {
      deliverResult(resultCode, data);
    } else {
      finish();
      overridePendingTransition(0,0);
    }
  }

  private void deliverResult(final int resultCode, final Intent data) {
    final ResultReceiver resultReceiver = getResultReceiver();
    // A successful result that carries no data URI sends nothing to the receiver but still
    // finishes.
    if (data.getData() != null) {
      data.putExtra(EXTRA_URI, data.getData().toString());
      resultReceiver.send(resultCode, data.getExtras());
    }
    finish();
    //avoid transition animation after finish
    overridePendingTransition(0,0);
  }

  private ResultReceiver getResultReceiver() {
    return getIntent().getParcelableExtra(EXTRA_RESULT_RECEIVER);
  }

  /**
   * Reads the key that deliverResult writes, so it expects a Bundle that came through this
   * activity's receiver.
   */
  public static Uri getUri(final Bundle resultData) {
    return Uri.parse(resultData.getString(EXTRA_URI));
  }
}
