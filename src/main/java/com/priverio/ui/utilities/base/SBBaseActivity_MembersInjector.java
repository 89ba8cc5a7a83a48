/*
 * Members injector for SBBaseActivity, holding one provider per injected field across the class
 * hierarchy: the BackgroundDetector declared in LifecycleExposedActivity plus this class's
 * NetworkReachability and SessionStore.
 */
package com.priverio.ui.utilities.base;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SBBaseActivity_MembersInjector implements MembersInjector<SBBaseActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  public SBBaseActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
  }

  public static MembersInjector<SBBaseActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider) {
    // Only forwards to the constructor, so both ways of building the injector behave the same.
    return new SBBaseActivity_MembersInjector(mBackgroundDetectorProvider, mNetworkReachabilityProvider, mSessionStoreProvider);
  }

  @Override
  public void injectMembers(SBBaseActivity instance) {
    // Sets the inherited field first through the parent injector's static method, then this
    // class's own fields, each with its own provider get() call.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    injectMSessionStore(instance, mSessionStoreProvider.get());
  }

  // Static setters let injectors of further subclasses set these inherited fields the same way
  // this class reuses its parent's setter.
  public static void injectMNetworkReachability(SBBaseActivity instance,
      NetworkReachability mNetworkReachability) {
    instance.mNetworkReachability = mNetworkReachability;
  }

  public static void injectMSessionStore(SBBaseActivity instance, SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }
}
