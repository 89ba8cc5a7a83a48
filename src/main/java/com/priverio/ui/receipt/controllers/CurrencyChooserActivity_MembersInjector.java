/*
 * A Dagger MembersInjector that sets the injected fields of CurrencyChooserActivity from four
 * Providers held since construction. Each injectMembers call fetches one value from every
 * Provider. The first three values go to the static methods of the base-class injectors.
 * LookupsDataProvider is assigned directly to the activity's protected field, and it must be set
 * before getReceiptCurrency runs.
 */
package com.priverio.ui.receipt.controllers;

import com.priverio.core.data.provider.LookupsDataProvider;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CurrencyChooserActivity_MembersInjector implements MembersInjector<CurrencyChooserActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<LookupsDataProvider> mLookupsDataProvider;

  public CurrencyChooserActivity_MembersInjector(Provider<BackgroundDetector> mBackgroundDetectorProvider, Provider<NetworkReachability> mNetworkReachabilityProvider, Provider<SessionStore> mSessionStoreProvider, Provider<LookupsDataProvider> mLookupsDataProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mLookupsDataProvider = mLookupsDataProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the four Providers in the same
   * positional order.
   */
  public static MembersInjector<CurrencyChooserActivity> create(Provider<BackgroundDetector> mBackgroundDetectorProvider, Provider<NetworkReachability> mNetworkReachabilityProvider, Provider<SessionStore> mSessionStoreProvider, Provider<LookupsDataProvider> mLookupsDataProvider) {
    return new CurrencyChooserActivity_MembersInjector(mBackgroundDetectorProvider, mNetworkReachabilityProvider, mSessionStoreProvider, mLookupsDataProvider);
  }

  @Override
  public void injectMembers(CurrencyChooserActivity instance) {
    // The base-class fields are set first; the activity's own lookup provider is set last.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMLookupsDataProvider(instance, mLookupsDataProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; because it assigns the field
   * directly, the field must be visible from this package.
   */
  public static void injectMLookupsDataProvider(CurrencyChooserActivity instance,
      LookupsDataProvider mLookupsDataProvider) {
    instance.mLookupsDataProvider = mLookupsDataProvider;
  }
}
