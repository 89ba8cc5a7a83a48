/*
 * Base activity for the UI screens. It wraps the context for Calligraphy fonts, sets the default
 * font from the theme, makes sure the SDK is started or restored, injects its fields and only then
 * hands control to subclasses through onSafeCreate and onAfterSafeCreate. It posts a delayed
 * action-bar callback when the options menu is created or opened. On destroy it leaves the
 * EventBus and cancels that callback.
 */
package com.priverio.ui.utilities.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import com.priverio.core.CoreState;
import com.priverio.core.SensibillCore;
import com.priverio.core.SensibillSDK;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.BrandUtils;
import com.priverio.ui.utilities.SBLog;
import com.priverio.ui.utilities.ThemeUtils;
import com.priverio.ui.utilities.ThreadUtils;

import app.core.EventBus;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class SBBaseActivity extends LifecycleExposedActivity {

	@Inject
	protected NetworkReachability mNetworkReachability;
	@Inject
	protected SessionStore mSessionStore;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

    @Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The theme must define sb__font_regular; otherwise getThemedResource throws and creation
        // fails.
        final String fontRegular = getString(ThemeUtils.getThemedResource(this, R.attr.sb__font_regular));
        final CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder()
                .setDefaultFontPath(fontRegular);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            builder.disableCustomViewInflation();
        }
        CalligraphyConfig.initDefault(builder.build());
		if (SensibillSDK.INSTANCE.getState() != CoreState.STARTED) {
			if (!SensibillSDK.INSTANCE.restore(this)) {
				SBLog.e(SensibillCore.class.getCanonicalName() + " is not started and it failed to restore");
				// If the SDK cannot be restored, the activity finishes with RESULT_FIRST_USER and
				// returns, so neither injection nor the subclass hooks run.
				setResult(RESULT_FIRST_USER);
				finish();
				return;
			}
			SBLog.d(SensibillCore.class.getCanonicalName() + " was started and now is restored");
		}
		// Fields of this class are filled only here, so the subclass hooks below can use them but
		// nothing earlier in onCreate can.
		UiDaggerWrapper.getComponent().injectBaseActivity(this);

		onSafeCreate(savedInstanceState);
		onAfterSafeCreate(savedInstanceState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		BrandUtils.INSTANCE.brandMenuItems(this, menu);
		onSafePrepareOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	protected abstract void onSafeCreate(final Bundle savedInstanceState);

	/**
	 * This method can be overwritten if you need to act on the event `onPrepareOptionsMenu`.
	 */
	public void onSafePrepareOptionsMenu(Menu menu) {
	}

	public void onAfterSafeCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// Removes a pending action-bar callback so that onActionBarUpdated does not run after
		// destruction.
		ThreadUtils.getUiHandler().removeCallbacks(mActionBarUpdatedRunnable);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		postRunnable();
		return super.onCreateOptionsMenu(menu);
	}

	private final Runnable mActionBarUpdatedRunnable = new Runnable() {
		@Override
		public void run() {
			onActionBarUpdated();
		}
	};

	private void postRunnable() {
		// Each call queues another run 1000 ms later and earlier posts stay queued, so opening the
		// menu twice quickly runs onActionBarUpdated twice.
		ThreadUtils.getUiHandler().postDelayed(mActionBarUpdatedRunnable, 1000);
	}

	/**
	 * Empty hook that runs on the UI handler about a second after the options menu is created or
	 * opened.
	 */
	protected void onActionBarUpdated() {
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		postRunnable();
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void finish() {
		super.finish();
	}
}
