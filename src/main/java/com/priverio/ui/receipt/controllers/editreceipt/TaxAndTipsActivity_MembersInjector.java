/*
 * Fills the three injected fields that a TaxAndTipsActivity inherits from its base activity
 * classes, taking each value from a Dagger provider when injectMembers runs. The activity's own
 * fields get nothing here, so all the work goes to the base-class injectors' static setters. The
 * background detector is set first, then network reachability and the session store.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxAndTipsActivity_MembersInjector implements MembersInjector<TaxAndTipsActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  public TaxAndTipsActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
  }

  public static MembersInjector<TaxAndTipsActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    // Factory equivalent to the constructor, taking the same three providers in the same order.
    return new TaxAndTipsActivity_MembersInjector(
        mBackgroundDetectorProvider, mNetworkReachabilityProvider, mSessionStoreProvider);
  }

  @Override
  public void injectMembers(TaxAndTipsActivity instance) {
    // Order follows the class hierarchy: the top-level base field first, then the SBBaseActivity
    // fields.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(
            instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
  }
}
