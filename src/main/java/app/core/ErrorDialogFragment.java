/*
 * Shows an error AlertDialog built from an exception. The static factories keep the exception only
 * when it is an ApiException, and attach an optional listener to the OK button.
 * createDialogBuilder fills the builder once and caches it in dialogBuilder. The title and OK
 * label come from Localizer when it has the key, and otherwise from app or platform resources. The
 * message comes from resolveMessage. When the error level read from FeatureFlags is above LOW, the
 * exception's detail is appended; with no message, a generic resource string is used.
 */
package app.core;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

public class ErrorDialogFragment extends BaseDialogFragment {

    public static enum ErrorLevel {
        LOW, MEDIUM, HIGH
    }
    
    public static final String ERROR_LABEL_KEY = "lang.common.label.error";
    public static final String OK_LABEL_KEY = "lang.common.action.ok";
    public static final String ERROR_LEVEL_KEY = "com.lanmetec.cpf.error.level";
    
    private ApiException exception;
    private DialogInterface.OnClickListener positiveListener;

    public static ErrorDialogFragment ofException(Exception ex) {
        return ofExceptionAndListener(ex, null);
    }

    public static ErrorDialogFragment ofExceptionAndListener(Exception ex, DialogInterface.OnClickListener listener) {
        final ErrorDialogFragment frag = new ErrorDialogFragment();
        // Any other exception type is dropped here, so resolveMessage returns null and the dialog
        // shows the generic message.
        if (ex instanceof ApiException) {
            frag.setException((ApiException) ex);
        }
        if (listener != null) {
            frag.setPositiveListener(listener);
        }
        return frag;
    }

    private void setException(ApiException exception) {
        this.exception = exception;
    }

    public ApiException getException() {
        return exception;
    }

    private String resolveMessage() {
        if (exception != null) {
            String message = exception instanceof CPFRuntimeException ? ((CPFRuntimeException) exception).getMessage() :
                    exception.getMessage();
            // An empty or null message becomes a key built from the hex error code; for example,
            // code 255 looks up "lang.error.ff".
            if (message == null || message.equals("")) {
                return Localizer.get("lang.error." + Integer.toHexString(exception.getErrorCode()));
            } else if (Localizer.contains(message)) {
                message = Localizer.get(message);
            }
            return message;
        }
        return null;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public AlertDialog.Builder createDialogBuilder() {
        // The builder is filled only on the first call; later calls return the cached one, even if
        // the exception or listener changed since.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(getActivity());
            final String title = Localizer.contains(ERROR_LABEL_KEY) ?
                    Localizer.get(ERROR_LABEL_KEY) : getString(R.string.error_title);
            dialogBuilder.setTitle(title);
            StringBuilder msgBuilder = new StringBuilder();
            String message = resolveMessage();
            if (message != null) {
                msgBuilder.append(message);
                // MEDIUM and HIGH both append the detail in parentheses on a new line.
                // getException is non-null here, because resolveMessage only returns a message
                // when an exception is set.
                if (getErrorLevel().ordinal() > ErrorLevel.LOW.ordinal()) {
                    msgBuilder.append(String.format("\n(%s)", getException().getDetail()));
                }
            } else {
                msgBuilder.append(getString(R.string.generic_error_message));
            }
            dialogBuilder.setMessage(msgBuilder.toString());
            final String okLabel =  Localizer.contains(OK_LABEL_KEY) ?
                    Localizer.get(OK_LABEL_KEY) : getString(android.R.string.ok);
            dialogBuilder.setPositiveButton(okLabel, getPositiveListener());
        }
        return dialogBuilder;
    }

    public static ErrorLevel getErrorLevel() {
        ErrorLevel errorLevel = ErrorLevel.LOW;
        try {
            // The flag value is read fresh on every call, so the level can change between dialogs.
            String errorLevelString = FeatureFlags.getInstance().find(ERROR_LEVEL_KEY);
            if (errorLevelString != null) {
                // Matching ignores case, so "medium" gives MEDIUM; a name outside the enum throws
                // IllegalArgumentException, which is caught below.
                errorLevel = ErrorLevel.valueOf(errorLevelString.toUpperCase());
            }
        }
        catch (IllegalArgumentException illegalArgEx) {
            illegalArgEx.printStackTrace();
            // unknown value: stays LOW
        }

        return errorLevel;
    }

}
