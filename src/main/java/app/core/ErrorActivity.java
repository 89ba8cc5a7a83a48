/*
 * Activity that shows a single non-cancelable error dialog. The message comes from the
 * "ERROR_MESAGGE" intent extra, and pressing OK launches the "activity.main" path.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class ErrorActivity extends BaseActivity3 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, getStringExtra yields null and the dialog opens with no message.
        showErrorDialog(getIntent().getStringExtra("ERROR_MESAGGE"));
    }

    private void showErrorDialog(String message) {
        final BaseDialogFragment dialog = BaseDialogFragment.fromBuilder(
                new AlertDialog.Builder(ErrorActivity.this)
                        .setTitle(Localizer.localize(
                                "lang.common.title.applicationError",
                                "Application error"))
                        .setMessage(message)
                        .setPositiveButton(Localizer.localize(
                                "lang.common.action.ok",
                                "OK"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AmountStore.launchPath("activity.main", ErrorActivity.this);
                            }
                        })
                        .setCancelable(false));
        // Both the builder and the fragment are marked non-cancelable, which leaves the OK button
        // as the way the dialog ends.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "recentErrorDialog");
    }
}
