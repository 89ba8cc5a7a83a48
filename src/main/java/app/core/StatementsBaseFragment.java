package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A statements screen: its texts, its error dialogs, its usage log and its view lookups.
 */
public abstract class StatementsBaseFragment extends MBankNavFragment {
    private final Strings strings = new Strings();
    private final ErrorHandler errorHandler = new ErrorHandler();

    /** The app's texts by key, with their inline defaults. */
    public static final class Strings {
        public String localize(String key, String defaultValue) {
            return LocalizedStrings.getString(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return localize(key, defaultValue);
        }
    }

    public Strings getLocalizedStrings() {
        return strings;
    }

    public Strings getLocalizer() {
        return strings;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public StatementsActivityLoggingService getLoggingService() {
        return StatementsActivityLoggingService.Companion.getInstance();
    }

    public StatementsActivityLoggingService getActivityLoggingService() {
        return getLoggingService();
    }

    public void showConfirmationDialog(String title, String message, String okLabel, Function0<Unit> onConfirm,
                                       String cancelLabel, Function0<Unit> onCancel) {
        showAlertDialogFragment(title, message, okLabel, onConfirm, cancelLabel, onCancel);
    }

    public void showConfirmDialog(String title, String message, String okLabel, Function0<Unit> onConfirm,
                                  String cancelLabel, Function0<Unit> onCancel) {
        showAlertDialogFragment(title, message, okLabel, onConfirm, cancelLabel, onCancel);
    }

    /** A tapped list row; rows that are no document do nothing. */
    public abstract void openDocument(Object object);

    public View _$_findCachedViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }

    /** Opens the same screen again, as its error's retry. */
    public void retry() {
        if (getActivity() != null) {
            getActivity().recreate();
        }
    }
}
