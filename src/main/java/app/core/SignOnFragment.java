/*
 * Runs the sign-on screen. On resume it either reuses an auth response cached in the
 * activity-scoped AuthenticationViewModel or authenticates through the CameraDummy plugin in two
 * steps: an implicit request, then a request bound to the DigitalSession id. The offered
 * authentication processes then decide routing: to the passcode path, to an embedded credentials
 * fragment, or to a retry dialog. Processes reach other screens through AmountStore keys. Retry
 * either restarts authentication directly (403 errors) or reruns a preload first. onPause cancels
 * in-flight work, and processesLoaded keeps resumes from repeating the flow once a response was
 * handled.
 */
package app.core;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.cpf.core.exception.CPFRuntimeException;
import com.lanmetec.mbank.authentication.ui.presentation.creds.FullCredentialsFragment;

import java.util.Map;
import java.util.concurrent.Callable;

public class SignOnFragment extends BaseNavFragment {

	/**
	 * AmountStore key under which the mfa_mbank process is published.
	 */
	public static final String NAV_SIGN_ON = "nav.sign_on";
	/**
	 * AmountStore key for the device_mbank process, stored only when the user enabled fingerprint.
	 */
	public static final String FINGERPRINT_PROCESS = "fingerprint.process";
	/**
	 * Tag for finding and reusing the embedded credentials fragment across calls to
	 * handleAuthResult.
	 */
	private final String authStartTag = "AUTH_START";

	/**
	 * Set on return from the passcode screen and saved in instance state. onCreate copies it into
	 * the view model, where handleAuthResult reads it to skip passcode routing.
	 */
	private boolean forgotPassword = false;

	private ListView listView;
	protected LinearLayout container;

	protected CameraDummy cameraDummy;
	private AuthenticationViewModel authViewModel;

	private BaseDialogFragment dialog;
	/**
	 * Preload task from runPreloadTask, kept so onPause can cancel it.
	 */
	private AsyncTask task;

	/**
	 * Futures from both auth requests, kept so onPause can cancel them.
	 */
	private TypedFuture<AuthenticationResponse> authFuture;
	private TypedFuture<ImplicitAuthResponse> implicitAuthFuture;

	/**
	 * True once handleAuthResult handled a non-null response. Reset in onCreateView, it stops
	 * onResume from rerunning the flow.
	 */
	private boolean processesLoaded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so the cached response and forgot flag survive this fragment's
		// recreation and are shared with other fragments of the activity.
		authViewModel = new ViewModelProvider(getActivity()).get(AuthenticationViewModel.class);
		if (savedInstanceState != null) {
			forgotPassword = savedInstanceState.getBoolean("forgot");
		}
		// Only ever raises the view model flag to true. A false saved value never clears it.
		if (forgotPassword && !authViewModel.isForgot()) {
			authViewModel.setForgot(forgotPassword);
		}
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_sign_on, container, false);

		// Looked up in the activity layout, not in this fragment's inflated view, so the host
		// layout must provide it.
		listView = getActivity().findViewById(R.id.listView);

		configureCustomToolbar(view);

		// beginAuthentication uses this plugin. onCreateView runs before onResume, so the plugin
		// is set by the time the flow starts.
		cameraDummy = PluginRegistry.getInstance().getPlugin(CameraDummy.class);

		this.container = view.findViewById(R.id.container);

		// Each new view drops access to NONE and marks the flow unloaded, so the following
		// onResume runs it.
		AccessManager.getInstance().setLevel(AccessLevel.NONE);
		processesLoaded = false;
		return view;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		outState.putBoolean("forgot", forgotPassword);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getActivity().getWindow();
		window.getDecorView().clearFocus();
		// Reapplied on every resume after clearing focus, so no field reopens the keyboard.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		if (!processesLoaded) {
			// A cached response skips the network and goes straight to routing. Without one,
			// authentication starts.
			if (authViewModel.getAuthResponse() == null) {
				beginAuthentication();
			} else {
				handleAuthResult(authViewModel.getAuthResponse());
			}
		}
	}

	@Override
	public void configureCustomToolbar(View view) {
		super.configureCustomToolbar(view, false);
		setCancelVisibility(View.GONE);
		setContinueVisibility(View.GONE);
	}

	@Override
	public void onBackResult(String type, Object data) {
		super.onBackResult(type, data);
		// Any returning result resets access to NONE. Only the passcode target type marks forgot
		// mode.
		AccessManager.getInstance().setLevel(AccessLevel.NONE);
		if (type.equals("authentication.passcode.target")) {
			forgotPassword = true;
		}
	}

	/**
	 * Shows loading, hides the list, then requests implicit auth. Only a response with an auth URL
	 * leads to the second request, which carries the current session id. On success the response
	 * is cached, its attributes loaded and a login event fired. Then either the disclosure screen
	 * or handleAuthResult follows. A 403 CPFRuntimeException shows the server message with a retry
	 * that calls this method again. Any other failure shows the network retry dialog, which
	 * preloads first.
	 */
	public void beginAuthentication() {
		getMBankNavViewModel().showLoading();
		listView.setVisibility(View.GONE);
		ImplicitAuthRequest request = new ImplicitAuthRequest();
		implicitAuthFuture = cameraDummy.requestImplicitAuth(
				request, new Callback2<ImplicitAuthResponse>() {
					@Override
					public void onSuccess(ImplicitAuthResponse implicitAuthResponse) {
						handleImplicitAuth(implicitAuthResponse);
					}

					public void handleImplicitAuth(ImplicitAuthResponse implicitAuthResponse) {
						if (implicitAuthResponse.getAuthUrl() != null) {
							AuthRequest authRequest = new AuthRequest();
							authRequest.setSessionId(DigitalSession.getInstance().getSessionId());
							authFuture = cameraDummy.requestAuth(authRequest,
									new Callback2<AuthenticationResponse>() {
										@Override
										public void onSuccess(AuthenticationResponse authenticationResponse) {
											handleAuthResponse(authenticationResponse);
										}

										public void handleAuthResponse(AuthenticationResponse authResponse) {
											getMBankNavViewModel().hideLoading();
											fireLoginSuccess();
											if (authResponse != null) {
												authViewModel.setAuthResponse(authResponse);
												AttributeIndex.getInstance().load(authResponse.getAttributes());
												// When both disclosure conditions hold, the
												// disclosure path replaces this screen. The response
												// is already cached for onResume to route later.
												if (ProminentDisclosureFragment.isDisclosureEnabled()
														&& ProminentDisclosureFragment.hasDisclosureVersionChanged()) {
													AmountStore.replaceWithPath("authentication.disclosure.target", getActivity());
												} else {
													handleAuthResult(authResponse);
												}
											}
										}

										@Override
										public void onError(Exception e) {
											getMBankNavViewModel().hideLoading();
											if (e instanceof CPFRuntimeException) {
												CPFRuntimeException cpfRuntimeException =
														(CPFRuntimeException) e;
												// Only code 403 gets the server-message dialog,
												// whose retry skips the preload. Every other error
												// falls through to the generic retry.
												if (cpfRuntimeException.getErrorCode() == 403) {
													showCpfError(cpfRuntimeException);
													return;
												}
											}
											showRetryDialog();
										}
									});
						} else {
							// A missing auth URL is treated as a failure.
							getMBankNavViewModel().hideLoading();
							showRetryDialog();
						}
					}

					@Override
					public void onError(Exception e) {
						// Same split as the inner request: 403 shows the server message, anything
						// else shows the generic retry.
						getMBankNavViewModel().hideLoading();
						if (e instanceof CPFRuntimeException) {
							CPFRuntimeException cpfRuntimeException =
									(CPFRuntimeException) e;
							if (cpfRuntimeException.getErrorCode() == 403) {
								showCpfError(cpfRuntimeException);
								return;
							}
						}
						showRetryDialog();
					}
				});
	}

	/**
	 * Sends a successLogin event carrying the activity on the uiEventManager channel.
	 */
	private void fireLoginSuccess() {
		UiEvent uiEvent = new UiEvent();
		uiEvent.setActivity(getActivity());
		uiEvent.setEventName("successLogin");
		EventManager.getInstance().fireEvent("uiEventManager", uiEvent);
	}

	/**
	 * Routes on the process map. Example: {passcode_mbank, mfa_mbank} outside forgot mode puts the
	 * passcode process under nav.target, replaces with the passcode path, and also embeds the
	 * credentials fragment. {device_mbank} with fingerprint disabled embeds the fragment and
	 * stores nothing. {} shows retry.
	 */
	protected void handleAuthResult(AuthenticationResponse authenticationResponse) {
		if (authenticationResponse != null) {
			Map<String, AuthenticationProcess> processes = authenticationResponse
					.getAuthenticationProcesses();
			// True outside forgot mode, or when there is no view model. Passcode routing happens
			// only then.
			boolean forget = !(authViewModel != null && authViewModel.isForgot());
			if (processes.containsKey("passcode_mbank") && forget) {
				AmountStore.putValue("nav.target", processes.get("passcode_mbank"));
				AmountStore.replaceWithPath("authentication.passcode.target", getActivity());
			}
			if (processes.containsKey("mfa_mbank") || processes.containsKey("device_mbank")) {
				FingerprintSettingManager manager = new FingerprintSettingManager();
				if (manager.isEnabledByUser()) {
					AuthenticationProcess deviceProcess = processes.get("device_mbank");
					if (deviceProcess != null) {
						AmountStore.putValue(FINGERPRINT_PROCESS, deviceProcess);
					}
				}
				AuthenticationProcess mfaProcess = processes.get("mfa_mbank");
				if (mfaProcess != null) {
					AmountStore.putValue(NAV_SIGN_ON, mfaProcess);
				}
				// When no fragment manager is returned, only the list is shown.
				if (getFragmentManager() != null) {
					Fragment fragment = getFragmentManager().findFragmentByTag(authStartTag);
					if (fragment == null) {
						// Reuses a fragment already holding the tag, creating one in NORMAL flow
						// only if none exists.
						fragment = FullCredentialsFragment.Companion.newInstance(
								AuthenticationFlow.NORMAL);
					}
					// Detaching then attaching in one transaction makes a reused instance recreate
					// its view.
					getFragmentManager().beginTransaction()
							.replace(R.id.authFragmentContainer, fragment, authStartTag)
							.detach(fragment)
							.attach(fragment)
							.commit();
				}
				listView.setVisibility(View.VISIBLE);
			} else if (!processes.containsKey("passcode_mbank")) {
				showRetryDialog();
			}

			// Set even after a retry dialog, so only that dialog's button restarts the flow.
			processesLoaded = true;
		} else {
			showRetryDialog();
		}
	}

	private void showMessageDialog(final String title, final String message,
								   final String buttonText,
								   final DialogInterface.OnClickListener onClickListener,
								   final String tag) {
		FragmentActivity activity = getActivity();
		// Does nothing once the fragment has no activity.
		if (activity != null) {
			BaseDialogFragment dialog =
					BaseDialogFragment.create(
							new AlertDialog.Builder(activity)
									.setTitle(title)
									.setMessage(message)
									.setPositiveButton(buttonText, onClickListener));
			dialog.show(getActivity().getSupportFragmentManager(), tag);
		}
	}

	@Override
	public void onPause() {
		// Cancels with interruption allowed. If the flow was cut short, processesLoaded is still
		// false, so the next onResume starts it again.
		if (implicitAuthFuture != null) {
			implicitAuthFuture.cancel(true);
		}

		if (authFuture != null) {
			authFuture.cancel(true);
		}
		if (task != null) {
			task.cancel(true);
		}

		// Only the 403 dialog is kept in this field, so only that one is dismissed here.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPause();
	}

	/**
	 * Clears the DigitalSession, then runs PreloadManager on a background CallableTask. Success
	 * restarts authentication. Failure shows an error dialog whose button launches the sign-on
	 * path.
	 */
	public void runPreloadTask() {
		getMBankNavViewModel().showLoading();
		DigitalSession.getInstance().clear();
		task = new CallableTask<>(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				PreloadManager preloadManager = new PreloadManager();
				preloadManager.preload();
				return null;
			}
		}, new Callback2<Void>() {
			@Override
			public void onSuccess(Void unused) {
				onPreloadComplete(unused);
			}

			public void onPreloadComplete(Void unused) {
				getMBankNavViewModel().hideLoading();
				beginAuthentication();
			}

			@Override
			public void onError(Exception e) {
				getMBankNavViewModel().hideLoading();
				showErrorDialog(e);
			}
		}).execute();
	}

	private void showErrorDialog(Exception e) {
		ErrorDialogFragment.ofExceptionAndListener(
				e, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AmountStore.launchPath("authentication.signon.target",
								getActivity());
					}
				}).show(getActivity().getSupportFragmentManager(), "ERROR_DIALOG_MEDIUM_HIGH_TAG");
	}

	private void showRetryDialog() {
		// Each Localizer lookup gives an English fallback for when the key has no translation.
		showMessageDialog(Localizer.get("lang.bootstrap.title.error", "Error"),
				Localizer.get("lang.error.2000", "The data network is busy or unavailable. "
						+ "Please try again or come back later."),
				Localizer.get("lang.bootstrap.action.retry", "Retry"),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						runPreloadTask();
					}
				}, "ERROR_DIALOG_MEDIUM_HIGH_TAG");
	}

	/**
	 * The retry button goes straight to beginAuthentication without preloading.
	 */
	private void showCpfError(final CPFRuntimeException e) {
		dialog =
				BaseDialogFragment.create(new AlertDialog.Builder(getActivity())
						.setTitle(Localizer.get("lang.bootstrap.title.error", "Error"))
						.setMessage(e.getMessage())
						.setPositiveButton(Localizer.get("lang.bootstrap.action.retry", "Retry"),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										beginAuthentication();
									}
								}));
		dialog.show(getActivity().getSupportFragmentManager(), "ERROR_DIALOG_MEDIUM_HIGH_TAG");
	}
}
