package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.lanmetec.mbank.authentication.ui.di.Injection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen of a sign-on flow: it sends a step's inputs, hears their result or error, and once the
 * final authorize is done opens the main screen.
 */
public class BaseFlowFragment extends BaseNavFragment implements FinalAuthorizationListener {
    private static final Logger LOG = LoggerFactory.getLogger(BaseFlowFragment.class);

    protected boolean isPaused;
    private final List<Runnable> pending = new ArrayList<Runnable>();

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        List<Runnable> actions = new ArrayList<Runnable>(pending);
        pending.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * Runs action when the screen resumes.
     */
    public void runOnResume(Runnable action) {
        pending.add(action);
    }

    /**
     * Runs action now when the screen shows, else when it resumes.
     */
    public void runWhenVisible(Runnable action) {
        if (isResumed()) {
            action.run();
        } else {
            runOnResume(action);
        }
    }

    /**
     * Drops the toolbar views bound by configureCustomToolbar.
     */
    public void releaseViews() {
        cancelView = null;
        continueView = null;
        titleTextView = null;
    }

    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void logException(Exception e) {
        LOG.warn("Sign-on step failed", e);
    }

    /**
     * The result of a step: the server's answer. Screens act on it.
     */
    public void onResult(Object result) {
    }

    /**
     * Asked to send the step again.
     */
    public void onRetry(Object result) {
    }

    public void handleError(Exception error) {
        getMBankNavViewModel().hideLoading();
        showError(error, (Runnable) null);
    }

    /**
     * No connection to the server.
     */
    public boolean isNetworkError(Exception e) {
        return e instanceof ApiException && ((ApiException) e).getErrorCode() == 11 || causedBy(e, IOException.class);
    }

    /**
     * The server ended the session: the sign-on must start over.
     */
    public boolean isSignOffRequired(Exception e) {
        return e instanceof ApiException && (((ApiException) e).getHttpStatus() == 401 || ((ApiException) e).getErrorCode() == 4097);
    }

    public boolean isTimeout(Exception e) {
        return causedBy(e, SocketTimeoutException.class);
    }

    /**
     * The device risk check refused the sign-on (errors of domain "risk").
     */
    public boolean isRiskError(Exception e) {
        return e instanceof ApiException && "risk".equals(((ApiException) e).getDomain());
    }

    private static boolean causedBy(Throwable e, Class<? extends Throwable> type) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells that the session was signed off; message replaces the default text when given.
     */
    public void showSignOffErrorMessage(String message) {
        showDialog(LocalizedStrings.getString("lang.authentication.title.signOff", "Signed Off"),
                message != null ? message : LocalizedStrings.getString("lang.authentication.message.signOff", "You have been signed off."),
                null);
    }

    public void showErrorMessage(String message, final Runnable action) {
        showDialog(LocalizedStrings.getString("lang.common.label.error", "Error"), message, runner(action));
    }

    public void showError(Exception e, Runnable action) {
        showError(e, runner(action));
    }

    public void showError(Exception e, DialogInterface.OnClickListener listener) {
        String message = e.getMessage() != null ? e.getMessage() : LocalizedStrings.getString("lang.error.FFFF", "An unknown error occurred.");
        showDialog(LocalizedStrings.getString("lang.common.label.error", "Error"), message, listener);
    }

    private static DialogInterface.OnClickListener runner(final Runnable action) {
        return action == null ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                action.run();
            }
        };
    }

    private void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        BaseDialogFragment.create(new AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(LocalizedStrings.getString("lang.common.action.ok", "OK"), listener))
                .show(getParentFragmentManager(), "FLOW_MESSAGE");
    }

    /**
     * The session is signed on: the main screen opens in place of the sign-on screens.
     */
    protected void completeAuthentication() {
        getMBankNavViewModel().hideLoading();
        Injection.provideSessionManager().setSessionActive(true);
        startActivity(AuthFlow.createIntent());
        AuthFlow.complete();
    }

    @Override
    public void onFinalAuthorizationComplete() {
        completeAuthentication();
    }

    @Override
    public void onFinalAuthorizationError(Exception exception) {
        handleError(exception);
    }
}
