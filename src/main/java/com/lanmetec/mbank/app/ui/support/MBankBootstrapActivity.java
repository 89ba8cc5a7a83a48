/*
 * Loading screen shown while the app bootstraps: it fixes the screen orientation, shows a loading
 * or first-launch message, and listens on the event bus for bootstrap steps in debug mode or for a
 * configuration update otherwise. The parent activity calls back onBootstrapComplete or
 * onBootstrapError. Completion drops the listener, sets up crash analytics and marks the
 * authentication UI visible. Errors are sorted by error code, domain and HTTP status into a silent
 * rerun, an update prompt or an error dialog, and the retry paths call initViews again, so
 * initViews runs more than once.
 */
package com.lanmetec.mbank.app.ui.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ca.integration.CaMDOIntegration;
import com.lanmetec.cpf.bootstrap.BootstrapException;
import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.app.ui.support.bootstrap.MBankAuthenticationUIEventManager;

import java.util.Map;

import app.core.AppConfig;
import app.core.AppConfig4;
import app.core.AppUtils;
import app.core.ActivityUtils;
import app.core.ApiException;
import app.core.BaseActivity;
import app.core.BaseDialogFragment;
import app.core.DigitalSession;
import app.core.ErrorCollector;
import app.core.EventListener;
import app.core.LocalizedStrings;
import app.core.ResourceIds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MBankBootstrapActivity extends BaseActivity implements MBankAuthenticationUIEventManager.AuthenticationUIListener {
	private static final Logger log = LoggerFactory.getLogger(MBankBootstrapActivity.class);
	private ProgressBar progressBar;
	/**
	 * Holds whichever listener initViews registered last; onBootstrapComplete, onBootstrapError
	 * and onDestroy each remove it. It stays null when neither debug mode nor a stored config
	 * version applies.
	 */
	private EventListener eventListener;
	@Override	
	public void onCreate( Bundle savedInstanceState ) {
		// Orientation is requested only on a fresh start; on recreation savedInstanceState is
		// non-null and the earlier request stays in force.
		if ( savedInstanceState == null ) {	
			if ( getResources().getBoolean(ResourceIds.bools.isTablet) ) {
				// Tablet can support sensor rotation
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
			else {			
				// Lock activities in the portrait mode for phone devices
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
		super.onCreate(savedInstanceState);
		findViewById(ResourceIds.ids.rootLayout).setBackgroundResource(ResourceIds.drawables.backgroundDrawable);
		// A null config version selects the first-launch text, a stored one the loading text;
		// initViews uses the same test to decide on the update listener.
		if ( AppConfig4.getConfigVersion() != null ) {
			setProgressMessage(LocalizedStrings.getString("lang.bootstrap.dialog.progress.loading", "Loading"));
		}
		else {
			setProgressMessage(LocalizedStrings.getString("lang.bootstrap.dialog.progress.first.launch", "Downloading Updates"));
		}
	}

	@Override
	public void initViews() {
		super.initViews();			
		final TextView statusText = (TextView)findViewById(ResourceIds.ids.statusText);
		progressBar = (ProgressBar)findViewById(ResourceIds.ids.progressBar);
		// Reset on every call, since retry paths run this method again.
		progressBar.setProgress(0);
		progressBar.setIndeterminate(false);
		
		// Determine what information will be displayed on the loading dialog.
		if ( AppConfig.getInstance().getBoolean("com.lanmetec.cpas.app.debug", false) ) {
			// Debug mode
			eventListener = new EventListener() {
				
				@Override
				public void onEvent( Object source ) {
					try {
						// Generic types are erased, so this cast only checks that source is a Map.
						// A non-Map source throws ClassCastException, which is swallowed, and the
						// status text keeps its old value.
						final Map<String,String> map = (Map<String,String>)source;
						// Posting to the UI thread lets the text view be updated whatever thread
						// fired the event.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								statusText.setText("Loading:" + map.get("name"));
							}
						});
					}
					catch ( ClassCastException e ) {
						// ignore if the source is not matching the map
					}
				}
			};
			EventManager.getInstance().addListener(eventListener, "bootstrap.step");
		}
		else if ( AppConfig4.getConfigVersion() != null ) {
			eventListener = new EventListener() {
				
				@Override
				public void onEvent( Object source ) {
					try {
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								setProgressMessage(LocalizedStrings.getString("lang.bootstrap.dialog.progress.update", "Downloading Updates"));
								// The listener removes itself after its first event, so the update
								// message is set once per registration.
								EventManager.getInstance().removeListener(eventListener);
							}
						});
					}
					catch ( ClassCastException e ) {
					}
				}
			};
			EventManager.getInstance().addListener(eventListener, "cpas.appconfig.updated");
		}
	}
	
	@Override
	public void onBootstrapComplete( ErrorCollector errors ) {
		super.onBootstrapComplete(errors);
		// The listener is dropped first, so no late step or update event changes the views after
		// loading has ended.
		EventManager.getInstance().removeListener(eventListener);
		configureCrashAnalytics();	
		AppConfig.getInstance().setBoolean("ask.location.permission.once", true);
		setAuthUiVisible(true);
		
	}
	
	@Override
	public void onBootstrapError( Exception error ) {
		EventManager.getInstance().removeListener(eventListener);
		setAuthUiVisible(false);					
		// A BootstrapException carries several errors and each is logged separately; any other
		// error is logged once.
		if ( error instanceof BootstrapException ) {
			BootstrapException e = (BootstrapException)error;
			for ( Throwable cause : e.getErrors() ) {
				log.error("Error bootstrapping", cause);
			}
		}
		else {
			log.error("Error bootstrapping", error);
		}
		// Branch order decides the outcome. Code 25 silently reruns initViews, then domain plus
		// code, then HTTP status, then the four codes 1229 to 1232 each with its own text, and
		// last the retry handler. For example, an ApiException with domain "cpf.service", code 11
		// and HTTP 503 gets the network-busy message, not the service-unavailable one.
		if (error instanceof ApiException) {
			ApiException e = (ApiException)error;
			if (e.getErrorCode() == 25) {
				initViews();
			}
			else if ((e.getDomain().equals("cpf.service")) && e.getErrorCode() == 11) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.2000", "The data network is busy or unavailable. Please try again or come back later."));
			}
			else if ((e.getHttpStatus() == 403) || (e.getHttpStatus() == 404)) {
				showUpdateDialog(LocalizedStrings.getString("lang.error.http.400", "Your application version is incompatible with the server. Please update your application."));
		    }
		    else if ((e.getHttpStatus() == 500) || (e.getHttpStatus() == 503)) {
		    	showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.http.500", "The service is momentarily unavailable. Try again or come back later."));
		    }
			else if (e.getErrorCode() == 1229) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.1229", "The mobile application is currently unavailable. Please contact us for assistance. (Error 1229)"));
		    }
			else if (e.getErrorCode() == 1230) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.1230", "The mobile application is currently unavailable. Please contact us for assistance. (Error 1230)"));
		    }
			else if (e.getErrorCode() == 1231) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.1231", "The mobile application is currently unavailable. Please contact us for assistance. (Error 1231)"));
		    }
			else if (e.getErrorCode() == 1232) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.1232", "The mobile application is currently unavailable. Please contact us for assistance. (Error 1232)"));
		    }
			else if (!ActivityUtils.handleRetryableError(error, this, new Runnable() {					
					@Override
					public void run() {
						initViews();
					}
				}) ) {
				showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.FFFF", "An unknown error occurred."));
			}
		}
		else {
			// Any error that is not an ApiException skips all code and status checks and gets the
			// generic message.
			showErrorDialog(LocalizedStrings.getString("lang.bootstrap.title.error", "Error"), LocalizedStrings.getString("lang.error.FFFF", "An unknown error occurred."));
		}
	}

	@Override
	public void onDestroy() {
		// Removes the listener in case the activity is destroyed before either bootstrap callback
		// has done so.
		EventManager.getInstance().removeListener(eventListener);
		super.onDestroy();
	}
	
	private void showErrorDialog( String title, String message ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setMessage(message)
				.setTitle(title)
				.setPositiveButton(LocalizedStrings.getString("lang.bootstrap.action.retry", "Retry"), new DialogInterface.OnClickListener(){
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						initViews();
					}
				});
		// The dialog is built before the check but added only while the activity is alive.
		// commitAllowingStateLoss keeps the add from throwing IllegalStateException if the state
		// has already been saved.
		BaseDialogFragment dialog = BaseDialogFragment.newInstance(builder);
		if ((isFinishing()) || (isDestroyed())) {
			return;
		}
		getSupportFragmentManager().beginTransaction().add(dialog, "ERROR_DIALOG_MEDIUM_HIGH_TAG").commitAllowingStateLoss();
	}
	
	private void showUpdateDialog( String message ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setMessage(message)
				.setTitle(LocalizedStrings.getString("lang.bootstrap.title.update", "Update Required"))
				.setPositiveButton(LocalizedStrings.getString("lang.bootstrap.action.update", "Update"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						// Looks the bar up again and switches it to indeterminate, then opens the
						// store through a market: URI built from this app's package name; this
						// dialog has no retry button.
						progressBar = (ProgressBar)findViewById(ResourceIds.ids.progressBar);
						progressBar.setIndeterminate(true);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=" + AppUtils.getPackageName()));
						startActivity(intent);				
					}
				});
		BaseDialogFragment dialog = BaseDialogFragment.newInstance(builder);
		if ((isFinishing()) || (isDestroyed())) {
			return;
		}
		getSupportFragmentManager().beginTransaction().add(dialog, "ERROR_DIALOG_MEDIUM_HIGH_TAG").commitAllowingStateLoss();
	}

	@Override
	public void setAuthUiVisible(boolean visible) {
		// Writes a static flag on MBankAuthenticationUIEventManager, which is shared across the
		// class rather than kept per activity.
		MBankAuthenticationUIEventManager.authUiVisible = visible;
	}
	
	private void configureCrashAnalytics() {
		
		// set the CA Mobile settings from config to enable/disable
		if (!AppConfig.getInstance().getBoolean("mbank.common.crashAnalytics.enabled", true)) {
			log.info("Disabling CA Crash Analytics ");
			CaMDOIntegration.disableSDK();
	    } else {
	    	CaMDOIntegration.enableSDK();
			log.info("Setting CA Customer ID to : " + AppUtils.getCustomerId());
            CaMDOIntegration.setCustomerId(AppUtils.getCustomerId());	
			CaMDOIntegration.setSessionAttribute("msid", DigitalSession.getInstance().getMsid());	      	
	    	}
	}
	
}
