/*
 * Fills a ReceiptListFilterActivity's injected fields from three providers kept since
 * construction. injectMembers sets the background detector through LifecycleExposedActivity's
 * injector, then network reachability and the session store through SBBaseActivity's injector, and
 * last the activity's own mSessionStore through injectMSessionStore. The session store provider is
 * asked twice, so whether both fields hold one object depends on how that provider scopes its
 * values.
 */
package com.priverio.ui.receipt.controllers.filter;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptListFilterActivity_MembersInjector implements MembersInjector<ReceiptListFilterActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  public ReceiptListFilterActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the returned injector keeps the
   * providers and calls get() on each injection.
   */
  public static MembersInjector<ReceiptListFilterActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    return new ReceiptListFilterActivity_MembersInjector(mBackgroundDetectorProvider, mNetworkReachabilityProvider, mSessionStoreProvider);
  }

  @Override
  public void injectMembers(ReceiptListFilterActivity instance) {
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    // The activity's own mSessionStore field is filled separately from the one set through
    // SBBaseActivity's injector just above.
    injectMSessionStore(instance, mSessionStoreProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package; making it private
   * would break this method.
   */
  public static void injectMSessionStore(ReceiptListFilterActivity instance, SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }
}
