/*
 * Collects a fixed-length numeric passcode in a masked SecureTextView and sends it as a sign-on
 * request through AuthViewModel. onCreate reads the pending AuthenticationProcess and config
 * values, and onCreateView wires up the input. Reaching the maximum length or an editor action
 * calls submitPasscode, which disables input and shows loading. It then builds the request from
 * the process's step inputs, waiting until resume if the fragment is paused. SignOnCallback
 * reports back through onResult, onRetry or handleError, and resetInput restores the listeners
 * that disableInput removed.
 */
package app.core;

import android.Manifest;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.mbank.authentication.ui.di.Injection;

import java.util.HashMap;
import java.util.Map;

public class PasscodeFragment extends BaseFlowFragment implements SecureTextView.Listener {

    /**
     * Package-visible because SignOnCallback clears it after errors and detachPasscodeView can set
     * it to null, which is why onResume and onViewCreated check it first.
     */
    SecureTextView passcodeView;
    /**
     * Expected passcode length from config, defaulting to 4; used as the field's max length and as
     * the exact length that triggers auto-submit.
     */
    private int digitCount;
    /**
     * When true, which is the default, the passcode and install nonce are sent encrypted instead
     * of as plain values.
     */
    private boolean encryptionEnabled;
    private PermissionDispatcher permissionHelper = PermissionDispatcher.getInstance();

    /**
     * Config key whose string value is the key passed to Encryptor when encrypting the install
     * nonce.
     */
    private static final String CRYPT_KEY_NAME = "cryptKey";
    /**
     * Pending process read from navigation in onCreate; its step inputs decide which fields the
     * request carries.
     */
    private AuthenticationProcess process;
    private AuthViewModel authViewModel;
    private TextView closeView;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {

            // Accepts a hardware Enter key-down (IME_NULL), or the Done or Next action, and only
            // when the field's text is non-empty. The listener returns true in every case, so the
            // event is always consumed.
            if (((actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) &&
                    !v.getText().toString().equals("")) {

                // When the secure field reports zero length, focus goes back to it instead of
                // submitting.
                if (passcodeView.getLength() == 0) {
                    passcodeView.requestFocus();
                } else {
                    submitPasscode();
                }

            }

            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        process = (AuthenticationProcess) NavigationHelper.getValue("nav.target");
        authViewModel = PluginRegistry.getInstance().getPlugin(AuthViewModel.class);
        // Both settings are read once per fragment creation, so later config changes do not reach
        // this instance.
        digitCount = AppConfig.getInstance().getInt("mbank.authentication.passcode.digit.count", 4);
        encryptionEnabled = AppConfig.getInstance().getBoolean("mbank.authentication.security.encryption.enabled", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources6.Layout.passcode, container, false);
        int passcodeDigitCount = 4;
        // Reads the same digit-count key as onCreate. This local copy sets the displayed text
        // length, while the digitCount field sets the max length.
        passcodeDigitCount = AppConfig.getInstance().getInt("mbank.authentication.passcode.digit.count", passcodeDigitCount);
        passcodeView = (SecureTextView) rootView.findViewById(AppResources6.id.passcodeInput);
        passcodeView.setFocusable(true);
        // Announces the entry progress for accessibility, e.g. "0 of 4 values entered" on first
        // display; onTextChanged updates it as digits arrive.
        passcodeView.setContentDescription(String.format(LocalizedStrings.getString("lang.common.accessibility.valuesEnteredFormater", "%d of %d values entered"), passcodeView.getLength(), digitCount));

        passcodeView.setMaxLength(digitCount);
        passcodeView.setSecuretextListener(this);
        passcodeView.setOnEditorActionListener(editorActionListener);
        passcodeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        passcodeView.setTextLength(passcodeDigitCount);
        passcodeView.setMaskType(SecureTextView.MaskType.DOT);

        closeView = (TextView) rootView.findViewById(AppResources6.id.closeButton);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }

        });
        // The override below passes false whatever is given here and then hides both toolbar
        // buttons.
        configureCustomToolbar(rootView, false);

        showSignOffMessageIfNeeded();

        // The risk profile is started as soon as the view is built, before any passcode is
        // entered.
        checkDeviceRiskAndLocation();

        return rootView;

    }

    /**
     * Submits a risk profile only when the manager is enabled. If the manager wants location and
     * the permission is missing, the permission flow runs first. The granted and denied outcomes,
     * and most rationale outcomes, end in the same submitProfile call.
     */
    private void checkDeviceRiskAndLocation() {

        final ThreatmetrixManager tmxManager = Injection.INSTANCE.provideThreatmetrixManager();
        if (tmxManager.isEnabled()) {

            if (tmxManager.needsLocationPermission() && !hasLocationPermission()) {

                final PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        tmxManager.submitProfile(null, null);
                    }

                    @Override
                    public void onDenied() {
                        tmxManager.submitProfile(null, null);
                    }

                    @Override
                    public void onShowRationale(String message) {
                        // If location is allowed, it is switched off on the manager and
                        // fine-location permission is requested directly, with no profile
                        // submitted from this branch. Otherwise the profile is sent straight away.
                        if (tmxManager.isLocationAllowed()) {
                            tmxManager.setLocationEnabled(false);
                            permissionHelper.requestPermission(getActivity(), PermissionRequestCode.LOCATION_PERMISSION_CODE.getCode(),
                                    Manifest.permission.ACCESS_FINE_LOCATION);
                        } else {
                            tmxManager.submitProfile(null, null);
                        }
                    }
                };

                AuthFlow.requestAuthPermission(getActivity(), callback);
            } else {
                tmxManager.submitProfile(null, null);
            }
        }
    }

    public boolean hasLocationPermission() {
        return permissionHelper.hasPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing wipes any digits left from a previous attempt before input is re-enabled with
        // the keyboard.
        if (passcodeView != null) {
            passcodeView.clear();
            resetInput();
        }
    }

    @Override
    public void onDestroy() {
        releaseViews();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (passcodeView != null) {
            resetInput();
        }
    }

    @Override
    public void configureCustomToolbar(View toolbar, boolean showCancelBtn) {
        // Ignores showCancelBtn and always passes false, then hides continue and cancel, so a
        // passcode is submitted only from the field itself.
        super.configureCustomToolbar(toolbar, false);
        continueView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
    }

    private void autoSubmitIfComplete() {
        // Submits only at exactly digitCount digits, e.g. on the fourth digit with the default of
        // 4.
        if (passcodeView.getLength() == digitCount) {
            submitPasscode();
        }
    }

    /**
     * Input is disabled first so no further key or max-length callback can start a second submit
     * while this one is pending. When paused, sending is queued with runOnResume instead of
     * happening now.
     */
    private void submitPasscode() {
        disableInput();
        getMBankNavViewModel().showLoading();

        if (isPaused) {
            runOnResume(new Runnable() {
                @Override
                public void run() {
                    sendSignOnRequest();
                }

            });
        } else {
            sendSignOnRequest();
        }

    }

    private void sendSignOnRequest() {
        if (getActivity() != null) {
            getActivity().setTitle("");
        }
        SessionManager2 sessionMgr = Injection.INSTANCE.provideSessionManager();
        // The session is marked inactive before each new sign-on attempt.
        sessionMgr.setSessionActive(false);

        AuthRequest authRequest = new AuthRequest();
        SignOnCallback callback = new SignOnCallback(this);
        String cryptKey = AppConfig.getInstance().getString(CRYPT_KEY_NAME);

        // Without a process or its step inputs there is nothing to fill in, so the attempt goes to
        // handleError, which also re-enables input.
        if (process != null && process.getStepInputs() != null) {
            authRequest.setParameter(process.getNext());
            HashMap<String, String> inputMap = new HashMap<String, String>();

            // Each server-named step input is filled by a case-insensitive name match; names not
            // handled here are left out of the map.
            for (AuthenticationStepInput input : process.getStepInputs()) {
                if (input.getName().equalsIgnoreCase("orgcode")) {
                    inputMap.put(input.getName(), AppUtils.getOrgCode());
                } else if (input.getName().equalsIgnoreCase("passcode")) {
                    if (encryptionEnabled) {
                        inputMap.put(input.getName(), passcodeView.getEncryptedValue());
                    } else {
                        inputMap.put(input.getName(), passcodeView.getValue());
                    }
                } else if (input.getName().equalsIgnoreCase("signatureid")) {
                    inputMap.put(input.getName(), DigitalSession.getInstance().getSignatureId());
                } else if (input.getName().equalsIgnoreCase("install_nonce")) {
                    if (encryptionEnabled) {
                        try {
                            // If encrypting the nonce throws, the error is logged and handled, and
                            // the method returns without sending any request.
                            inputMap.put(input.getName(), Encryptor.getInstance().encrypt((CharSequence) AppUtils.getInstallNonce(), cryptKey));
                        } catch (Exception e) {
                            logException(e);
                            handleError(e);
                            return;
                        }
                    } else {
                        inputMap.put(input.getName(), AppUtils.getInstallNonce());
                    }
                }
                // Runs on every pass with the same map object, so after the loop the request holds
                // the fully filled map.
                authRequest.setInputs(inputMap);
            }

            authViewModel.authenticate(authRequest, callback);
        } else {
            handleError(new IllegalStateException("Authentication process is unavailable"));
        }

    }

    @Override
    public void onTextChanged(SecureTextView secureTextView, String s) {
        // Refreshes the spoken progress from the new text length, e.g. "2 of 4 values entered"
        // after two digits.
        secureTextView.setContentDescription(String.format(LocalizedStrings.getString("lang.common.accessibility.valuesEnteredFormater", "%d of %d values entered"), s.length(), digitCount));
    }

    @Override
    public void onMaxLengthReached() {
        autoSubmitIfComplete();
    }

    private void showSignOffMessageIfNeeded() {
        // The flag is removed right after the message is shown, so the notice appears once per
        // time the flag is set.
        if (AppConfig.getInstance().getBoolean("hasBeenSignedOff", false)) {
            showSignOffErrorMessage(null);
            AppConfig.getInstance().remove("hasBeenSignedOff");
        }
    }

    @Override
    public void onResult(Object result) {
        // Results that are not an AuthenticationResponse are ignored.
        if (!(result instanceof AuthenticationResponse)) {
            return;
        }
        AuthenticationResponse resp = (AuthenticationResponse) result;
        // Access mode is recorded as passcode whether or not authentication succeeded.
        AccessManager.getInstance().setAccessMode(AccessMode.PASSCODE);
        if (resp.isAuthenticated()) {
            AuthFlow.start(getActivity(), this, AuthFlow.AuthChallenge.SIGNON);
        } else {
            // When not authenticated, only a process with id mfa_mbank or passcode_mbank at the
            // terms step leads anywhere: to the terms screen, carrying that process.
            Map<String, AuthenticationProcess> processes = resp.getAuthenticationProcesses();
            for (Map.Entry<String, AuthenticationProcess> entry : processes.entrySet()) {
                String id = entry.getKey();
                if (id != null && (id.equals("mfa_mbank") || id.equals("passcode_mbank"))) {

                    AuthenticationProcess process = entry.getValue();
                    if (process.getStep().equals("terms")) {
                        NavigationHelper.replacePathWithArg("authentication.terms.target", getActivity(), process);
                    }
                }
            }
        }
    }

    @Override
    public void onRetry(Object result) {
        // Resubmits the field's current contents once the fragment is visible again.
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                submitPasscode();
            }
        });
    }

    @Override
    public void handleError(Exception error) {
        super.handleError(error);
        // Re-enables input after the base error handling, undoing the disableInput done at submit.
        resetInput();
    }

    /**
     * Removes the editor, text and touch listeners, so neither keys nor max-length callbacks can
     * trigger another submit.
     */
    private void disableInput() {
        hideKeyboard();
        passcodeView.setEnabled(false);
        passcodeView.setOnEditorActionListener(null);
        passcodeView.setSecuretextListener(null);
        passcodeView.setTouchListenerToAllDescendants(null);
    }

    /**
     * Reverses disableInput and shows the keyboard from a runnable posted 100 ms later.
     * Package-visible so that PasscodeRefreshRunnable and PasscodeRetryListener can call it.
     */
    final void resetInput() {
        passcodeView.setEnabled(true);
        passcodeView.setOnEditorActionListener(editorActionListener);
        passcodeView.setSecuretextListener(this);
        passcodeView.setTouchListenerToAllDescendants(passcodeView);
        passcodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passcodeView.showKeyboard(getContext());
            }
        }, 100);
    }
}
