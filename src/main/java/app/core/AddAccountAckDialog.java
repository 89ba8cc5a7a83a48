/*
 * newInstance stores the result, and createDialogBuilder builds the dialog from it the first time
 * it is asked, then reuses that builder.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

/**
 * The positive acknowledgement of a finished action: its message and an OK button.
 */
public class AddAccountAckDialog extends BaseDialogFragment {
    private BackResult result;

    public static AddAccountAckDialog newInstance(BackResult result) {
        AddAccountAckDialog dialog = new AddAccountAckDialog();
        dialog.result = result;
        return dialog;
    }

    @Override
    public AlertDialog.Builder createDialogBuilder() {
        // With no result, dialogBuilder stays as it was and may be null. The OK button's null
        // listener only dismisses the dialog.
        if (dialogBuilder == null && result != null) {
            dialogBuilder = new AlertDialog.Builder(getActivity())
                    .setMessage(result.getMessage())
                    .setPositiveButton(Localizer.localize("lang.common.action.ok", "OK"), null);
        }
        return dialogBuilder;
    }
}
