/*
 * Fills the injected fields of a FolderDetailFragment from five Dagger providers. The constructor
 * and create only store the providers. injectMembers asks each provider for a value at call time,
 * sets the network presenter through the base fragment's injector, then assigns the four fields
 * declared on FolderDetailFragment. Each static inject method assigns exactly one field directly,
 * so it can also be called on its own.
 */
package com.priverio.ui.folders.controller;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.AccountDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FolderDetailFragment_MembersInjector implements MembersInjector<FolderDetailFragment> {
  /**
   * The stored providers are not queried until injectMembers, so the values come from the
   * dependency graph at injection time, not at construction.
   */
  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  private final Provider<FolderDataProvider> mFolderDataProvider;

  private final Provider<AccountDataProvider> mAccountDataProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public FolderDetailFragment_MembersInjector(
      Provider<NetworkPresenter> mNetworkPresenterProvider,
      Provider<FolderDataProvider> mFolderDataProvider,
      Provider<AccountDataProvider> mAccountDataProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
    this.mFolderDataProvider = mFolderDataProvider;
    this.mAccountDataProvider = mAccountDataProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns the instance typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<FolderDetailFragment> create(
      Provider<NetworkPresenter> mNetworkPresenterProvider,
      Provider<FolderDataProvider> mFolderDataProvider,
      Provider<AccountDataProvider> mAccountDataProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new FolderDetailFragment_MembersInjector(mNetworkPresenterProvider,
        mFolderDataProvider, mAccountDataProvider, mSessionStoreProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FolderDetailFragment instance) {
    // The network presenter field belongs to the base fragment, so its assignment goes through the
    // base class's injector; this class's static methods set the remaining four fields.
    BaseNetworkPresenterFragment_MembersInjector.injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
    injectMFolderDataProvider(instance, mFolderDataProvider.get());
    injectMAccountDataProvider(instance, mAccountDataProvider.get());
    injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Plain field write with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectMFolderDataProvider(FolderDetailFragment instance,
      FolderDataProvider mFolderDataProvider) {
    instance.mFolderDataProvider = mFolderDataProvider;
  }

  public static void injectMAccountDataProvider(FolderDetailFragment instance,
      AccountDataProvider mAccountDataProvider) {
    instance.mAccountDataProvider = mAccountDataProvider;
  }

  public static void injectMSessionStore(FolderDetailFragment instance,
      SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }

  public static void injectMAnalyticsTracker(FolderDetailFragment instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
