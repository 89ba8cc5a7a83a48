/*
 * Ties activity UI to network connectivity: after the safe create step it injects a network
 * presenter, initializes and attaches it, registers a listener, then fires that listener once with
 * the current state so the screen starts out correct. Each loss or recovery calls the subclass
 * hook refreshNetworkUi and then updates the no-network text view. Teardown removes the listener
 * and destroys the presenter before the superclass finishes.
 */
package com.priverio.ui.utilities.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.NoNetworkUtility;

import javax.inject.Inject;

public abstract class SBBaseNetworkPresenterActivity extends SBBaseActivity {

    @Inject
    protected NetworkPresenter mNetworkPresenter;

    private NetworkReachability.NetworkChangedListener mNetworkChangeListener = new NetworkReachability.NetworkChangedListener() {
        @Override
        public void onNetworkLost() {
            refreshNetworkUi(false);
            NoNetworkUtility.updateNoNetworkTextView(getNoNetworkTextView(), false);
        }

        @Override
        public void onNetworkRecovered() {
            refreshNetworkUi(true);
            NoNetworkUtility.updateNoNetworkTextView(getNoNetworkTextView(), true);
        }
    };

    protected abstract TextView getNoNetworkTextView();

    protected abstract void refreshNetworkUi(boolean isConnected);

    @Override
    public void onAfterSafeCreate(Bundle savedInstanceState) {
        // Must run before triggerEvent, which reads mNetworkPresenter; the field stays null until
        // the injection inside this call.
        initNetworkPresenter();
        triggerEvent();
    }

    @Override
    public void onDestroy() {
        // The presenter is only set by injection, so it can still be null here if creation never
        // got that far.
        if (null != mNetworkPresenter) {
            mNetworkPresenter.removeOnNetworkChangeListener(mNetworkChangeListener);
            mNetworkPresenter.onDestroy();
        }
        super.onDestroy();
    }

    private void initNetworkPresenter() {
        Context applicationContext = getApplicationContext();
        UiDaggerWrapper.getComponent().injectBaseActivity(this);
        mNetworkPresenter.initialize(applicationContext);
        mNetworkPresenter.attach(this);
        mNetworkPresenter.addOnNetworkChangeListener(mNetworkChangeListener, false);
    }

    private void triggerEvent(){
        if(mNetworkPresenter.hasValidNetwork()){
            mNetworkChangeListener.onNetworkRecovered();
        } else {
            mNetworkChangeListener.onNetworkLost();
        }
    }

}
