/*
 * Dagger members injector for the network-presenter activity: it holds one provider per injected
 * field and, in injectMembers, pulls a value from each and writes it straight into the instance.
 * Fields declared by the superclasses are filled through their own injectors' static helpers, and
 * this class's network presenter is filled last.
 */
package com.priverio.ui.utilities.base;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.core.utility.NetworkPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SBBaseNetworkPresenterActivity_MembersInjector implements MembersInjector<SBBaseNetworkPresenterActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  public SBBaseNetworkPresenterActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<NetworkPresenter> mNetworkPresenterProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
  }

  /**
   * Only wraps the four providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SBBaseNetworkPresenterActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<NetworkPresenter> mNetworkPresenterProvider) {
    return new SBBaseNetworkPresenterActivity_MembersInjector(
        mBackgroundDetectorProvider,
        mNetworkReachabilityProvider,
        mSessionStoreProvider,
        mNetworkPresenterProvider);
  }

  @Override
  public void injectMembers(SBBaseNetworkPresenterActivity instance) {
    // Superclass fields are assigned first, then the presenter; each get() may hand out a fresh or
    // a shared object depending on the binding's scope.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
  }

  /**
   * Static so other code can reuse it; it writes the protected field directly, which works because
   * this class is in the same package.
   */
  public static void injectMNetworkPresenter(SBBaseNetworkPresenterActivity instance,
      NetworkPresenter mNetworkPresenter) {
    instance.mNetworkPresenter = mNetworkPresenter;
  }
}
