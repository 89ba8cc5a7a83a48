/*
 * Receives the outcome of a passcode sign-on request for PasscodeFragment. On success it loads the
 * response attributes into AttributeIndex, hides loading and passes the response to the fragment's
 * onResult. On error it hides loading and branches on the error type. Depending on the type, it
 * either clears the passcode and shows a message with a recovery action, or launches the sign-off
 * flow.
 */
package app.core;

import com.lanmetec.mbank.authentication.ui.di.Injection;

class SignOnCallback implements Callback2 {

    final PasscodeFragment fragment;

    SignOnCallback(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Casts without checking, so success data must be an AuthenticationResponse.
        this.onSignOnSuccess((AuthenticationResponse) data);
    }

    public void onSignOnSuccess(AuthenticationResponse response) {

        AttributeIndex.getInstance().load(response.getAttributes());

        fragment.getMBankNavViewModel().hideLoading();
        fragment.onResult(response);

    }

    @Override
    public void onError(Exception e) {

        fragment.getMBankNavViewModel().hideLoading();
        if (fragment.isNetworkError(e)) {
            fragment.passcodeView.clear();
            fragment.showErrorMessage(LocalizedStrings.getString("lang.common.label.networkError", "The data network is busy or unavailable. Please try again or come back later."), new PasscodeRefreshRunnable(this));
        } else if (fragment.isSignOffRequired(e)) {
            AuthFlow.launch(fragment, false, fragment);
        } else if (fragment.isTimeout(e) || fragment.isRiskError(e)) {
            Settings settings = Injection.INSTANCE.provideSettingsHelper().getSettings();
            // Timeout and risk errors switch risk checking off in settings before the error is
            // shown.
            settings.setRiskCheckEnabled(false);
            fragment.passcodeView.clear();
            fragment.showError(e, new DelegatingRunnable(this));
        } else {
            fragment.passcodeView.clear();
            fragment.showError(e, new PasscodeRetryListener(this));
        }

    }

    final void detachPasscodeView() {
        fragment.passcodeView = null;
    }
}
