/*
 * Base fragment that keeps an injected NetworkPresenter listening while the fragment is attached
 * and has a view, and mirrors reachability into a subclass hook and a no-network banner. The
 * presenter is attached in onAttach or after view creation, whichever finds it injected, and
 * released in onDetach and onDestroyView. Two flags track whether the view exists and whether the
 * listener is registered. Once both hold, triggerEvent replays the current state.
 */
package com.priverio.ui.utilities.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.NoNetworkUtility;

import javax.inject.Inject;

public abstract class BaseNetworkPresenterFragment extends
		SBBaseFragment {
	@Inject
	protected NetworkPresenter mNetworkPresenter;

	private AlertDialog mNoInternetAlertDialog;

	private boolean mViewCreated = false;

	private boolean mPresenterAttached = false;

	private NetworkReachability.NetworkChangedListener mNetworkChangeListener =
			new NetworkReachability.NetworkChangedListener() {

				@Override
				public void onNetworkLost() {
					if (isAdded()) {
						refreshNetworkUi(false);
						NoNetworkUtility.updateNoNetworkTextView(getNoNetworkTextView(), false);
					}
				}

				@Override
				public void onNetworkRecovered() {
					if (isAdded()) {
						// On recovery the subclass refresh runs only while its default layout is
						// showing, but the banner is hidden either way.
						if (BaseNetworkPresenterFragment.this.isShowingDefaultLayout()) {
							refreshNetworkUi(true);
						}
						NoNetworkUtility.updateNoNetworkTextView(getNoNetworkTextView(), true);
					}
				}
			};

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		initNetworkPresenter(context);
		if (mViewCreated) {
			triggerEvent();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		destroyNetworkPresenter();
	}

	public void showNoInternetAlert() {
		// Valid only after onAfterSafeViewCreated has built the dialog; the isShowing check stops
		// repeated calls from showing it again.
		if (!mNoInternetAlertDialog.isShowing()) {
			mNoInternetAlertDialog.show();
		}
	}

	@Override
	public void onAfterSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onAfterSafeViewCreated(view, savedInstanceState);
		mViewCreated = true;
		mNoInternetAlertDialog = NoNetworkUtility.getCantConnectDialog(getActivity(), null);
		if (!mPresenterAttached) {
			initNetworkPresenter(getContext());
		}

		triggerEvent();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mViewCreated = false;
		destroyNetworkPresenter();
		if (mNoInternetAlertDialog != null) {
			mNoInternetAlertDialog.dismiss();
		}
	}

	private void destroyNetworkPresenter() {
		if (mNetworkPresenter != null) {
			mNetworkPresenter.removeOnNetworkChangeListener(mNetworkChangeListener);
			mNetworkPresenter.onDestroy();
		}
		// Cleared even when no presenter was injected, so the next view creation tries
		// initialization again.
		mPresenterAttached = false;
	}

	private void initNetworkPresenter(final Context context) {
		// The presenter comes with the view's injection; once it is present, it listens here.
		if (mNetworkPresenter != null) {
			mNetworkPresenter.attach(getActivity());
			mNetworkPresenter.addOnNetworkChangeListener(mNetworkChangeListener, false);
			mPresenterAttached = true;
		}
	}

	private void triggerEvent() {
		// Needs an injected presenter. It sends the current state through the same listener, so
		// the UI matches reachability without waiting for a change.
		if (mNetworkPresenter.hasValidNetwork()) {
			mNetworkChangeListener.onNetworkRecovered();
		} else {
			mNetworkChangeListener.onNetworkLost();
		}
	}

	protected abstract void refreshNetworkUi(boolean
													 hasNetwork);

	protected abstract TextView getNoNetworkTextView();

}
