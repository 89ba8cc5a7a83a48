/*
 * A sign-on step screen that takes a one-time token and sends it to the authentication service.
 * onCreate reads the step's process from the flow input, which is either wrapped in an MFA object
 * or passed bare. onCreateView wires the field, toolbar, cancel and continue buttons, with
 * continue enabled only while the field holds text. On continue, the step's inputs are rebuilt
 * with the typed token in place of the input named token, and the answer goes to onSuccessResult
 * or to an error dialog. Back and cancel both go to cancelButtonClicked.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the one-time token of a sign-on step and sends it as the step's "token" input.
 * Subclasses act on the answer and finish the flow.
 */
public abstract class TokenPromptFragment extends BaseFlowFragment {
    /**
     * The step's process, when it was handed over as such.
     */
    protected MfaAuthenticationObject mfaAuthenticationObject;
    /**
     * Stays null if the flow input is neither type; submitToken needs it set.
     */
    protected AuthenticationProcess authenticationProcess;
    private EditText tokenField;

    public abstract AuthenticationFlow getFlow();

    public abstract void setFlow(AuthenticationFlow flow);

    /**
     * Asked to leave the prompt.
     */
    protected abstract void cancelButtonClicked();

    /**
     * The server's answer to the token.
     */
    protected abstract void onSuccessResult(Object response);

    /**
     * Gives the session its access once the token signed it on.
     */
    protected abstract void callFinalAuthorize();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object input = getInputData();
        if (input instanceof MfaAuthenticationObject) {
            mfaAuthenticationObject = (MfaAuthenticationObject) input;
            authenticationProcess = mfaAuthenticationObject.getAuthenticationProcess();
        } else if (input instanceof AuthenticationProcess) {
            authenticationProcess = (AuthenticationProcess) input;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_token_prompt, container, false);
        tokenField = view.findViewById(R.id.token);
        tokenField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit so that continue follows isInputReady; for example, deleting
                // the last character disables it again.
                setContinueEnabled(isInputReady());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        configureCustomToolbar(view);
        setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButtonClicked();
            }
        });
        setContinueOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitToken();
            }
        });
        // Starts disabled because the new field is empty; the watcher enables it after the first
        // character.
        setContinueEnabled(false);
        return view;
    }

    @Override
    public boolean onBack() {
        cancelButtonClicked();
        return true;
    }

    @Override
    public boolean isInputReady() {
        // Counts any character, spaces included; for example, a single space makes the input
        // ready.
        return tokenField != null && tokenField.length() > 0;
    }

    private void submitToken() {
        hideKeyboard();
        AuthRequest request = new AuthRequest();
        request.setNext(authenticationProcess.getNext());
        Map<String, String> inputs = new HashMap<String, String>();
        // Each step input is sent back with its own value, except one named token in any letter
        // case, which gets the typed text. For example, inputs id with value 7 and Token send id 7
        // and Token with the typed text.
        for (AuthenticationStepInput input : authenticationProcess.getStepInputs()) {
            inputs.put(input.getName(), input.getName().equalsIgnoreCase("token") ? tokenField.getText().toString() : input.getValue());
        }
        request.setStepInputValues(inputs);
        // The loader is dismissed in both callbacks before the result or error is handled.
        showLoader();
        getAuthService().send(request, new Callback2<AuthenticationResponse>() {
            @Override
            public void onSuccess(AuthenticationResponse response) {
                dismissLoader();
                onSuccessResult(response);
            }

            @Override
            public void onError(final Exception error) {
                dismissLoader();
                showError(error, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // shouldClearInput decides per error whether the typed token is wiped, and
                        // this happens only when the user clicks the dialog.
                        if (shouldClearInput(error)) {
                            tokenField.setText("");
                        }
                    }
                });
            }
        });
    }

    /**
     * Leaves the prompt for the screen it was opened from.
     */
    public void closePrompt() {
        hideKeyboard();
        NavigationHelper.finishFlow(getActivity());
    }

    /**
     * Ends the flow without signing on.
     */
    public void cancelAuthentication() {
        // Uses the current flow's id, so getFlow() must return a flow here.
        finishAuthenticationFlow(AuthFlow.AuthStep.CANCEL, getFlow().getFlowId());
    }

    /**
     * Goes on to the screen of the next step, destination, with its process.
     */
    public void proceed(String destination, AuthenticationProcess process, String flowId) {
        navigateTo(destination, process, flowId);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public View _$_findCachedViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }
}
