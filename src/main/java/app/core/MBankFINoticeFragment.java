package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bank notice to accept or cancel, whose subclass says what each does.
 */
public class MBankFINoticeFragment extends NoticeFragment {

    protected void onCancelClicked() {
        super.onCancel();
    }

    protected void onAcceptClicked() {
        super.onContinue();
    }

    @Override
    protected void onCancel() {
        onCancelClicked();
    }

    @Override
    protected void onContinue() {
        onAcceptClicked();
    }

    /**
     * An alert with one button, which runs onConfirm.
     */
    public void showAlertDialogFragment(String message, String title, String buttonText, Function0<Unit> onConfirm) {
        showAlertDialogFragment(title, message, buttonText, onConfirm, null, null);
    }
}
