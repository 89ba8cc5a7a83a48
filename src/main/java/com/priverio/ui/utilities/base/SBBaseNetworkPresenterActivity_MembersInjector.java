package com.priverio.ui.utilities.base;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.core.utility.NetworkPresenter;

import app.core.fJ;
import app.core.hC;

/**
 * Fills the injected fields of SBBaseNetworkPresenterActivity, including those declared in its
 * parent classes.
 */
public final class SBBaseNetworkPresenterActivity_MembersInjector implements fJ<SBBaseNetworkPresenterActivity> {
  private final hC<BackgroundDetector> mBackgroundDetectorProvider;

  private final hC<NetworkReachability> mNetworkReachabilityProvider;

  private final hC<SessionStore> mSessionStoreProvider;

  private final hC<NetworkPresenter> mNetworkPresenterProvider;

  /**
   * Stores one provider per injected field. A value is only fetched when injectMembers runs.
   */
  public SBBaseNetworkPresenterActivity_MembersInjector(
      hC<BackgroundDetector> mBackgroundDetectorProvider,
      hC<NetworkReachability> mNetworkReachabilityProvider,
      hC<SessionStore> mSessionStoreProvider,
      hC<NetworkPresenter> mNetworkPresenterProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
  }

  public static fJ<SBBaseNetworkPresenterActivity> create(
      hC<BackgroundDetector> mBackgroundDetectorProvider,
      hC<NetworkReachability> mNetworkReachabilityProvider,
      hC<SessionStore> mSessionStoreProvider,
      hC<NetworkPresenter> mNetworkPresenterProvider) {
    return new SBBaseNetworkPresenterActivity_MembersInjector(
        mBackgroundDetectorProvider,
        mNetworkReachabilityProvider,
        mSessionStoreProvider,
        mNetworkPresenterProvider);
  }

  /**
   * Parent class fields are set first, then this class's own field. A new value is fetched from
   * each provider on every call.
   */
  @Override
  public void injectMembers(SBBaseNetworkPresenterActivity instance) {
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
  }

  /**
   * Sets the field directly, which is why mNetworkPresenter cannot be private.
   */
  public static void injectMNetworkPresenter(SBBaseNetworkPresenterActivity instance,
      NetworkPresenter mNetworkPresenter) {
    instance.mNetworkPresenter = mNetworkPresenter;
  }
}
