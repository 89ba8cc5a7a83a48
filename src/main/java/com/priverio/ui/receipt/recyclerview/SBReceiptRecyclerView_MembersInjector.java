/*
 * Sets seven dependencies on an SBReceiptRecyclerView, using the Dagger MembersInjector contract.
 * The constructor or create stores one javax.inject Provider per dependency. injectMembers then
 * calls get() on each provider and assigns the result through a matching static helper, in a fixed
 * order. Each injectMembers call asks every provider again, so whether instances are shared
 * depends on how each provider is scoped. The static helpers write package-visible fields on the
 * target directly, so those fields must stay non-private and in this package for this code to
 * compile.
 */
package com.priverio.ui.receipt.recyclerview;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.image.ImageRetriever;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SBReceiptRecyclerView_MembersInjector
    implements MembersInjector<SBReceiptRecyclerView> {
  /**
   * Holds a provider rather than a value, so that getting the object is deferred until
   * injectMembers runs.
   */
  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<ImageRetriever> mImageRetrieverProvider;

  private final Provider<UserDataProvider> mUserDataProvider;

  private final Provider<ReceiptDataProvider> mReceiptDataProvider;

  private final Provider<FolderDataProvider> mFolderDataProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  /**
   * The parameter order must match create and the provider order used by whatever builds this
   * injector.
   */
  public SBReceiptRecyclerView_MembersInjector(
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<ImageRetriever> mImageRetrieverProvider,
      Provider<UserDataProvider> mUserDataProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider,
      Provider<FolderDataProvider> mFolderDataProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mImageRetrieverProvider = mImageRetrieverProvider;
    this.mUserDataProvider = mUserDataProvider;
    this.mReceiptDataProvider = mReceiptDataProvider;
    this.mFolderDataProvider = mFolderDataProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Static factory that returns a new injector wired with the same seven providers in the same
   * order.
   */
  public static MembersInjector<SBReceiptRecyclerView> create(
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<ImageRetriever> mImageRetrieverProvider,
      Provider<UserDataProvider> mUserDataProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider,
      Provider<FolderDataProvider> mFolderDataProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SBReceiptRecyclerView_MembersInjector(mNetworkReachabilityProvider,
        mImageRetrieverProvider,
        mUserDataProvider,
        mReceiptDataProvider,
        mFolderDataProvider,
        mSessionStoreProvider,
        mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SBReceiptRecyclerView instance) {
    // The value from get() is passed straight through, so whatever the provider returns is what
    // gets stored.
    injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    injectMImageRetriever(instance, mImageRetrieverProvider.get());
    injectMUserDataProvider(instance, mUserDataProvider.get());
    injectMReceiptDataProvider(instance, mReceiptDataProvider.get());
    injectMFolderDataProvider(instance, mFolderDataProvider.get());
    injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Static so that callers can set this one field without building an injector, and the other six
   * helpers below follow the same pattern.
   */
  public static void injectMNetworkReachability(SBReceiptRecyclerView instance,
      NetworkReachability mNetworkReachability) {
    // Assigns the field directly, replacing any value that was there before.
    instance.mNetworkReachability = mNetworkReachability;
  }

  public static void injectMImageRetriever(SBReceiptRecyclerView instance,
      ImageRetriever mImageRetriever) {
    instance.mImageRetriever = mImageRetriever;
  }

  public static void injectMUserDataProvider(SBReceiptRecyclerView instance,
      UserDataProvider mUserDataProvider) {
    instance.mUserDataProvider = mUserDataProvider;
  }

  public static void injectMReceiptDataProvider(SBReceiptRecyclerView instance,
      ReceiptDataProvider mReceiptDataProvider) {
    instance.mReceiptDataProvider = mReceiptDataProvider;
  }

  public static void injectMFolderDataProvider(SBReceiptRecyclerView instance,
      FolderDataProvider mFolderDataProvider) {
    instance.mFolderDataProvider = mFolderDataProvider;
  }

  public static void injectMSessionStore(SBReceiptRecyclerView instance,
      SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }

  public static void injectMAnalyticsTracker(SBReceiptRecyclerView instance,
      AnalyticsTracker mAnalyticsTracker) {
    // This is the last field set by injectMembers, so it is assigned after the other six.
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
