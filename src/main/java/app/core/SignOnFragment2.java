/*
 * Starts an implicit authentication, and when the response carries an auth URL, a step-up
 * authentication for the current session. fetchSignOnProcess runs from onCreateView once the view
 * model is fetched. A successful step-up response has its attributes loaded and goes to
 * openCredentialsStep. That method stores the matching process and replaces the fragment container
 * with a step-up FullCredentialsFragment. Errors from either call go to ActivityUtils.handleError
 * with a runnable that finishes the flow.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.mbank.authentication.ui.presentation.creds.FullCredentialsFragment;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignOnFragment2 extends BaseFlowFragment {
    private Logger logger = LoggerFactory.getLogger(SignOnFragment2.class.getSimpleName());
    /**
     * Navigation key under which openCredentialsStep stores the chosen process before opening the
     * credentials screen.
     */
    public static final String SIGN_ON_TARGET = "nav.sign_on";
    protected View rootView;
    protected AuthViewModel viewModel;
    protected LinearLayout container;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources6.Layout.signOn, container, false);
        configureCustomToolbar(rootView);
        // Must be set before fetchSignOnProcess, which uses the view model at once.
        viewModel = PluginRegistry.getInstance().getPlugin(AuthViewModel.class);
        this.container = rootView.findViewById(AppResources6.id.container);
        fetchSignOnProcess();
        return rootView;
    }


    @Override
    public void configureCustomToolbar(View view) {
        super.configureCustomToolbar(view, false);
        setCancelVisibility(View.GONE);
        setContinueVisibility(View.GONE);
    }

    @Override
    public void onBackResult(String resultKey, Object result) {
        super.onBackResult(resultKey, result);
    }

    public void fetchSignOnProcess(){
        final ImplicitAuthRequest authRequest = new ImplicitAuthRequest();

        viewModel.startImplicit(authRequest, new Callback2<ImplicitAuthResponse>() {
            @Override
            public void onSuccess(ImplicitAuthResponse data) {
                // With no auth URL in the implicit response, nothing further happens: no step-up,
                // no navigation and no error.
                if(data.getAuthUrl()!=null){
                    AuthRequest authRequest = new AuthRequest();
                    // The step-up request carries only the current session id.
                    authRequest.setSessionId(DigitalSession.getInstance().getSessionId());
                    viewModel.authenticateStepUp(authRequest, new Callback2() {
                        @Override
                        public void onSuccess(Object result) {
                            onSignOnResponse((AuthenticationResponse) result);
                        }

                        public void onSignOnResponse(AuthenticationResponse response) {
                            // A null step-up response is ignored without any message.
                            if(response != null){
                                AttributeIndex.getInstance().load(response.getAttributes());
                                openCredentialsStep(response);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("TAG", String.valueOf(e.getMessage()));
                            // After the error is shown, the runnable ends the whole flow instead
                            // of offering a retry.
                            ActivityUtils.handleError(e, getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    NavigationHelper.finishFlow(getActivity());
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e) {
                Log.d("TAG", String.valueOf(e.getMessage()));
                ActivityUtils.handleError(e, getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        NavigationHelper.finishFlow(getActivity());
                    }
                });
            }
        });
    }

    protected void openCredentialsStep(AuthenticationResponse response){
        if(response != null){
            Map<String, AuthenticationProcess> processes =  response.getAuthenticationProcesses();
            AuthenticationProcess process = null;
            // mfa_mbank takes precedence, and stepup_mfa_mbank is used only when it is absent; any
            // other set of ids is just logged.
            if (processes.containsKey("mfa_mbank")) {
                process = processes.get("mfa_mbank");
            } else if (processes.containsKey("stepup_mfa_mbank")) {
                process = processes.get("stepup_mfa_mbank");
            }
            if (process != null) {
                // The process is stored before the credentials fragment is created.
                NavigationHelper.putValue(SIGN_ON_TARGET, process);
                // With no fragment manager the process stays stored, but no screen is opened.
                if (getFragmentManager() != null) {
                    FullCredentialsFragment fragment = FullCredentialsFragment.Companion.newInstance(FlowType.STEP_UP);
                    getFragmentManager().beginTransaction()
                            .replace(AppResources6.id.fragmentContainer, fragment)
                            .commit();
                }
            } else {
                logger.debug("Unexpected process retrieved from the server, expected: mfa_mbank or stepup_mfa_mbank");
            }
        }
    }




}
