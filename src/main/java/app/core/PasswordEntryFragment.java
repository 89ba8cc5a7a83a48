/*
 * Shows the password step of a sign-in process and submits it. onCreate picks the
 * AuthenticationProcess, and onCreateView uses its step inputs to show or hide the password field
 * and read the default device-registration choice. It uses the step outputs to show a security
 * image and phrase. Submitting builds a map of step input values. When the process has a token
 * input, the map is not sent and the process moves on to the token step instead; otherwise the map
 * is sent to the auth service. An authenticated response leads to an implicit session check before
 * completion. Otherwise each returned process of a known type is handed to a step-up screen.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.mbank.app.ui.support.view.SecureEditText;
import com.lanmetec.mbank.authentication.ui.di.Injection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Prompts the user for their password during authentication.
 */
public class PasswordEntryFragment extends BaseFlowFragment implements SecureEditText.Listener {
    /**
     * Stays null when neither the input data nor the flow state supplies a process. submitPassword
     * also writes the entered password into it.
     */
    private AuthenticationProcess authProcess;
    private SecureEditText passwordField;

    /**
     * Set in onCreateView from a feature flag that defaults to true. It chooses between the secure
     * and insecure value of the password field on submit.
     */
    private boolean encryptionEnabled;
    /**
     * Default for the registerdevice value, used only when the process has no remember-me setting.
     * Boolean.valueOf gives true only for "true" in any case, so "TRUE" gives true and "yes" or
     * null gives false.
     */
    private boolean registerDevice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use the AuthenticationProcess passed as input data, replaced by the one from the saved flow state when
        // there is one.

        if (getInputData() instanceof AuthenticationProcess) {
            authProcess = (AuthenticationProcess) getInputData();
        }

        // Any non-null flow state replaces the input data's process, even when its
        // getAuthenticationProcess returns null.
        if (flowState != null) {
            authProcess = flowState.getAuthenticationProcess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Empties the field each time the screen resumes, so an entered password does not survive
        // leaving and returning. The null check covers a resume before the view exists.
        if (passwordField != null) {
            passwordField.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.authentication_fragment_password_entry, container, false);

        TextView header = v.findViewById(R.id.header);
        header.setText(Localizer.get("lang.authentication.label.enterPassword", "ENTER PASSWORD"));
        TextView subHeading = (TextView) v.findViewById(R.id.sub_header);
        subHeading.setText(Localizer.get("lang.authentication.label.siteToUserDisclaimer", "Only enter your password if you recognize your personalized security image."));

        ImageView securityImage = v.findViewById(R.id.security_image);
        TextView securityText = v.findViewById(R.id.security_text);
        passwordField = v.findViewById(R.id.password);

        // Input names are compared ignoring case. A hidden password input makes the field GONE,
        // and updateContinueButton then never enables continue.
        if (authProcess != null && authProcess.getStepInputs() != null) {
            for (AuthenticationStepInput input : authProcess.getStepInputs()) {
                if (input.getName().equalsIgnoreCase("password")) {
                    setHidden(passwordField, input.getHidden());
                }

                if (input.getName().equalsIgnoreCase("registerdevice")) {
                    registerDevice = Boolean.valueOf(input.getValue());
                }
            }
        }

        if (authProcess != null && authProcess.getStepOutputs() != null) {
            String imageUrl = null, text = null;
            // The last output matching by name and type wins. If nothing matches, a null URL goes
            // to the image loader and null text to the phrase view.
            for (AuthenticationStepOutput output : authProcess.getStepOutputs()) {
                if (output.getName() != null && output.getName().equalsIgnoreCase("securityimage") && output
                        .getType().equalsIgnoreCase("imageurl")) {
                    imageUrl = output.getValue();
                } else if (output.getName() != null && output.getName().equalsIgnoreCase("phrase") && output
                        .getType().equalsIgnoreCase("text")) {
                    text = output.getValue();
                }
            }

            ImageLoader.getInstance().load(getActivity(), imageUrl, securityImage);
            securityText.setText(text);
        }

        passwordField.setListener(this);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // && binds tighter than ||, so this matches a hardware Enter key-down (IME_NULL
                // with ACTION_DOWN) or the Done or Next actions. The event is consumed even when
                // an empty field blocks the submit.
                if (i == EditorInfo.IME_NULL && keyEvent.getAction() == KeyEvent.ACTION_DOWN || i == EditorInfo
                        .IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
                    if (updateContinueButton()) {
                        submitPassword();
                    }
                    return true;
                }
                return false;
            }
        });

        configureCustomToolbar(v);

        encryptionEnabled = FeatureFlags.getInstance().getBoolean("mbank.authentication.security.encryption.enabled", true);

        TextView registerDeviceLink = v.findViewById(R.id.register_device_link);
        String linkUrl = FeatureFlags.getInstance().getString("mbank.registration.link3.url");
        String listLabel = FeatureFlags.getInstance().getString("mbank.registration.link3.label");
        boolean linkFlag = FeatureFlags.getInstance().getBoolean("mbank.registration.link3.enabled", false);
        // The link is shown only when the flag is on and both URL and label are present; otherwise
        // the layout's own visibility stays.
        if (linkFlag && linkUrl != null && listLabel != null) {
            registerDeviceLink.setVisibility(View.VISIBLE);
            LinkHelper.applyLink(registerDeviceLink, listLabel, linkUrl, getActivity(), R.color.link_text);
        }

        return v;
    }

    @Override
    public void configureCustomToolbar(View cv) {
        super.configureCustomToolbar(cv);

        setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelConfirmation();
            }
        });
        // The click submits without rechecking input and depends on the button having been enabled
        // by updateContinueButton.
        setContinueOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });

        // Our continue button should initially be disabled
        setContinueEnabled(false);
    }

    private void setHidden(View v, boolean hidden) {
        if (hidden) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    private boolean updateContinueButton() {
        // A visible, non-empty field enables continue. Example: a hidden field gives false
        // whatever its length, and a visible field with 0 characters gives false.
        boolean enabled = passwordField.getVisibility() == View.VISIBLE ? passwordField.getLength() != 0 : false;
        continueView.setEnabled(enabled);
        return enabled;
    }

    @Override
    public boolean isInputReady() {
        return updateContinueButton();
    }

    private void showCancelConfirmation() {
        // With continue enabled, cancelling first asks for a yes/no confirmation. With nothing
        // entered, the flow is cancelled at once.
        if (continueView.isEnabled()) {
            BaseDialogFragment.create(new AlertDialog.Builder(getActivity())
                    .setTitle(Localizer.get("lang.authentication.label.cancelTitle", "Cancel"))
                    .setMessage(Localizer.get("lang.authentication.message.cancelConfirm", "Are you sure you want to cancel?"))
                    .setPositiveButton(Localizer.get("lang.common.action.yes", "Yes"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelFlow();
                        }
                    })
                    .setNegativeButton(Localizer.get("lang.common.action.no", "No"), null))
                    .show(getFragmentManager(), "mfa.cancel.shield.dialog");
        } else {
            cancelFlow();
        }
    }

    private void submitPassword() {
        hideKeyboard();
        // Declared final so the error callback can hand the same request back to recover for a
        // retry.
        final AuthRequest authRequest = new AuthRequest();

        getMBankNavViewModel().showProgress();
        // Both success and error hide the progress started above. Errors are checked in this
        // order: recoverable errors go to recover with this callback, then session expiry, then an
        // error dialog. Dismissing that dialog clears the password when shouldClearInput says so.
        Callback2<AuthenticationResponse> callback = new Callback2<AuthenticationResponse>() {
            @Override
            public void onSuccess(AuthenticationResponse authResponse) {
                onResponse(authResponse);
            }

            public void onResponse(AuthenticationResponse authenticationResponse) {
                getMBankNavViewModel().hideProgress();
                PasswordEntryFragment.this.handleAuthenticationResult(authenticationResponse);
            }

            @Override
            public void onError(final Exception error) {
                getMBankNavViewModel().hideProgress();
                if (PasswordEntryFragment.this.isRecoverable(error)) {
                    PasswordEntryFragment.this.recover(ErrorRecovery.Origin.SITETOUSER_CONTINUE, this, authRequest, error);
                } else if (PasswordEntryFragment.this.isSessionExpired(error)) {
                    PasswordEntryFragment.this.onSessionExpired();
                } else {
                    PasswordEntryFragment.this.showError(error, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PasswordEntryFragment.this.shouldClearInput(error)) {
                                passwordField.clear();
                            }
                        }
                    });
                }
            }
        };

        // Username and password are stored under the input's own name. The device choice is always
        // stored under the lower-case key registerdevice.
        Map<String, String> stepInputValue = new HashMap<>();

        boolean requiresToken = false;

        // Fill in stepInputValue and send the authentication request
        if (authProcess != null && authProcess.getStepInputs() != null) {
            // With no process or no inputs, next and the value map are never set, and an empty
            // request is sent.
            authRequest.setNext(authProcess.getNext());
            for (AuthenticationStepInput input : authProcess.getStepInputs()) {
                if (input.getName().equalsIgnoreCase("username")) {
                    // Both branches put the plain username from the process.
                    if (encryptionEnabled) {
                        stepInputValue.put(input.getName(), authProcess.getUserName());
                    } else {
                        stepInputValue.put(input.getName(), authProcess.getUserName());
                    }
                } else if (input.getName().equalsIgnoreCase("password")) {
                    if (encryptionEnabled) {
                        stepInputValue.put(input.getName(), passwordField.getSecureValue());
                        authProcess.setPassword(passwordField.getSecureValue());
                    } else {
                        stepInputValue.put(input.getName(), passwordField.getInSecureValue());
                        authProcess.setPassword(passwordField.getInSecureValue());
                    }
                } else if (input.getName().equalsIgnoreCase("registerdevice")) {
                    // The process's remember-me setting takes precedence over the default read in
                    // onCreateView.
                    if (authProcess.getRememberMe() != null) {
                        stepInputValue.put("registerdevice", Boolean.toString(authProcess.getRememberMe()));
                    } else {
                        stepInputValue.put("registerdevice", Boolean.toString(registerDevice));
                    }
                }
                // Set when any input, in any position, is named token. One such input is enough to
                // skip sending the request.
                requiresToken = requiresToken | input.getName().equalsIgnoreCase("token");
            }

            authRequest.setStepInputValues(stepInputValue);
        }

        // On the token path nothing is sent and progress is left showing. The process, now holding
        // the password, goes to the token step-up destination.
        if (requiresToken) {
            navigateTo(FlowType.TOKEN.toDestination(AuthenticationFlow.STEP_UP), authProcess, "step.up.flow");
        } else {
            getAuthService().send(authRequest, callback);
        }
    }

    @Override
    public void validateActions() {
        updateContinueButton();
    }

    @Override
    public boolean onBack() {
        showCancelConfirmation();
        // Returning true marks the back press as handled, so leaving always goes through the
        // cancel confirmation.
        return true;
    }

    @Override
    protected void handleAuthenticationResult(Object input) {
        // Anything other than an AuthenticationResponse is ignored.
        if (!(input instanceof AuthenticationResponse)) {
            return;
        }
        AuthenticationResponse authenticationResponse = (AuthenticationResponse) input;
        // Attributes are loaded before branching, so both the authenticated and step-up paths see
        // them.
        AttributeIndex.getInstance().load(authenticationResponse.getAttributes());
        if (authenticationResponse.isAuthenticated()) {
            completeAuthentication();
        } else {
            Map<String, AuthenticationProcess> authProcesses = authenticationResponse.getAuthenticationProcesses();
            // Every entry is examined. Each entry with one of the three known types and a
            // recognised step triggers its own navigateTo. Null keys, other types and unrecognised
            // steps are skipped, leaving the screen as it is.
            Iterator<Map.Entry<String, AuthenticationProcess>> iterator = authProcesses.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AuthenticationProcess> authProcessEntry = iterator.next();
                String type = authProcessEntry.getKey();
                if (type != null) {
                    if (type.equals("mfa_mbank") || type.equals("stepup_challenge_mbank") || type.equals("stepup_mfa_mbank")) {
                        AuthenticationProcess process = authProcessEntry.getValue();
                        // The returned process gets the current username before it is passed on.
                        process.setUserName(authProcess.getUserName());
                        FlowType flowType = FlowType.fromStep(process.getStep());
                        if (flowType != null) {
                            navigateTo(flowType.toDestination(AuthenticationFlow.STEP_UP), process, "step.up.flow");
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void completeAuthentication() {
        // On success, attributes are loaded and the current session token is attached before
        // validate runs. If validation passes, the step-up command runs with the flow state's
        // completion target, or null without a flow state, and the flow completes.
        Callback2<ImplicitAuthResponse> callback = new Callback2<ImplicitAuthResponse>() {
            @Override
            public void onSuccess(ImplicitAuthResponse authResponse) {
                getMBankNavViewModel().hideProgress();
                AttributeIndex.getInstance().load(authResponse.getAttributes());
                authResponse.setSessionToken(DigitalSession.getInstance().getToken());
                try {
                    authResponse.validate();
                    // The command and AuthFlow.complete are inside the try, so an exception from
                    // either also ends in onAuthenticationFailed.
                    new StepUpAuthenticationCommand(PasswordEntryFragment.this, (flowState != null) ? flowState.getCompletionTarget(getActivity()) : null, Injection.INSTANCE.provideSettingsHelper()).execute();
                    AuthFlow.complete();
                } catch (Exception e) {
                    onAuthenticationFailed();
                }
            }

            @Override
            public void onError(Exception error) {
                getMBankNavViewModel().hideProgress();
                Log.d("TAG", String.valueOf(error.getMessage()));
                onAuthenticationFailed();
            }
        };

        // Without a session token no request is sent, no progress is shown, and neither success
        // nor failure is reported.
        if (DigitalSession.getInstance().getToken() != null) {
            getMBankNavViewModel().showProgress();
            ImplicitAuthRequest request = new ImplicitAuthRequest();
            request.setSessionToken(DigitalSession.getInstance().getToken());
            getAuthService().send(request, callback);
        }
    }
}
