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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen of a sign-on flow: it sends a step's inputs, hears their result or error, and once the
 * final authorize is done opens the main screen.
 */
public class BaseFlowFragment extends BaseNavFragment implements FinalAuthorizationListener, ViewHost {
    private static final Logger LOG = LoggerFactory.getLogger(BaseFlowFragment.class);

    protected boolean isPaused;
    /**
     * The flow this step belongs to, when its host gave one: the process and what finishes it.
     */
    protected FlowState flowState;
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

    public void setContinueEnabled(boolean enabled) {
        if (continueView != null) {
            continueView.setEnabled(enabled);
        }
    }

    /**
     * Whether the step's inputs are filled in.
     */
    public boolean isInputReady() {
        return true;
    }

    /**
     * Enables the toolbar actions the inputs allow.
     */
    public void validateActions() {
    }

    /**
     * Leaves the sign-on step unfinished.
     */
    public void cancelFlow() {
        AuthFlow.reset();
        NavigationHelper.finishFlow(getActivity());
    }

    /**
     * Opens the screen of the next step, destination, with data as its input.
     */
    public void navigateTo(String destination, Object data, String flowId) {
        NavigationHelper.openPathWithArg(destination, getActivity(), data);
    }

    /**
     * Sends the steps and authorize requests of the sign-on.
     */
    public AuthViewModel getAuthService() {
        return PluginRegistry.getInstance().getPlugin(AuthViewModel.class);
    }

    public boolean isRecoverable(Exception e) {
        return ErrorCollector.isRecoverable(e);
    }

    /**
     * Offers to send request again after error; callback hears the new answer.
     */
    public void recover(ErrorRecovery.Origin origin, final Callback2<AuthenticationResponse> callback, final AuthRequest request, Exception error) {
        ActivityUtils.handleRetryableError(error, getActivity(), new Runnable() {
            @Override
            public void run() {
                getAuthService().send(request, callback);
            }
        });
    }

    public boolean isSessionExpired(Exception e) {
        return isSignOffRequired(e);
    }

    /**
     * Tells that the session ended, then starts the sign-on over.
     */
    public void onSessionExpired() {
        showErrorMessage(LocalizedStrings.getString("lang.authentication.message.signOff", "You have been signed off."), new Runnable() {
            @Override
            public void run() {
                AuthFlow.launch(BaseFlowFragment.this, false, BaseFlowFragment.this);
            }
        });
    }

    /**
     * A refused input (a wrong password or token) is typed again.
     */
    public boolean shouldClearInput(Exception e) {
        return e instanceof ApiException && ((ApiException) e).getHttpStatus() == 403;
    }

    /**
     * The answer of a step the screen sent.
     */
    protected void handleAuthenticationResult(Object result) {
    }

    protected void onAuthenticationFailed() {
        showErrorMessage(LocalizedStrings.getString("lang.authentication.message.errorAuth",
                "The mobile application is currently unavailable. Please contact us for assistance."), null);
    }

    @Override
    public void showLoader() {
        getMBankNavViewModel().showLoading();
    }

    @Override
    public void dismissLoader() {
        getMBankNavViewModel().hideLoading();
    }

    @Override
    public void showDelayedPosAck(String message) {
        showDialog(null, message, null);
    }

    @Override
    public void showDelayedErrorMessage(String message) {
        showErrorMessage(message, null);
    }

    /**
     * A sign-on that succeeds opens the main screen; a step-up of a signed-on user, or a cancelled
     * one, goes back to where it started.
     */
    @Override
    public void finishAuthenticationFlow(AuthFlow.AuthStep step, String flowId) {
        if (step == AuthFlow.AuthStep.SUCCESS && !Injection.provideSessionManager().isLoggedIn()) {
            completeAuthentication();
        } else {
            NavigationHelper.finishFlow(getActivity());
        }
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        setContinueEnabled(enabled);
    }

    @Override
    public void enableCancelButton(boolean enabled) {
        if (cancelView != null) {
            cancelView.setEnabled(enabled);
        }
    }

    @Override
    public void show(String title, String message, final Function0<Unit> onYes, final Function0<Unit> onNo,
                     final Function0<Unit> onCancel, String yes, String no) {
        if (getActivity() == null) {
            return;
        }
        BaseDialogFragment.create(new AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onYes.invoke();
                            }
                        })
                        .setNegativeButton(no, onNo == null ? null : new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onNo.invoke();
                            }
                        })
                        .setOnCancelListener(onCancel == null ? null : new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                onCancel.invoke();
                            }
                        }))
                .show(getParentFragmentManager(), "FLOW_QUESTION");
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
