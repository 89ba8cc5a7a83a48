/*
 * Sets the injected fields of DuplicateReceiptActivity, using one Provider per dependency. Calling
 * injectMembers takes a value from each provider's get() and assigns it: first the fields declared
 * in the base activities, through their own injectors, then this class's mReceiptDataProvider.
 * create does the same job as the constructor, as a static factory.
 */
package com.priverio.ui.receipt.controllers.duplicatereceipt;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DuplicateReceiptActivity_MembersInjector
    implements MembersInjector<DuplicateReceiptActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, not once at construction.
   */
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<ReceiptDataProvider> mReceiptDataProvider;

  public DuplicateReceiptActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mReceiptDataProvider = mReceiptDataProvider;
  }

  public static MembersInjector<DuplicateReceiptActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider) {
    return new DuplicateReceiptActivity_MembersInjector(
        mBackgroundDetectorProvider,
        mNetworkReachabilityProvider,
        mSessionStoreProvider,
        mReceiptDataProvider);
  }

  @Override
  public void injectMembers(DuplicateReceiptActivity instance) {
    // Base-class fields are set before the subclass's own field, following the class hierarchy
    // from the top down.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(
        instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(
        instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(
        instance, mSessionStoreProvider.get());
    injectMReceiptDataProvider(instance, mReceiptDataProvider.get());
  }

  /**
   * Static and public, so the field can be set on its own without a full injector; the direct
   * write works because the protected field is in this same package.
   */
  public static void injectMReceiptDataProvider(
      DuplicateReceiptActivity instance, ReceiptDataProvider mReceiptDataProvider) {
    instance.mReceiptDataProvider = mReceiptDataProvider;
  }
}
