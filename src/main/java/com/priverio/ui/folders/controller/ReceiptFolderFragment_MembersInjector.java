/*
 * Fills the injected fields of a ReceiptFolderFragment from three Dagger providers. injectMembers
 * asks each provider for a value at call time, sets the network presenter through the base
 * fragment's injector, then assigns mSessionStore and mNetworkReachability directly.
 */
package com.priverio.ui.folders.controller;

import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptFolderFragment_MembersInjector implements MembersInjector<ReceiptFolderFragment> {
  /**
   * The providers are stored without being queried; values are fetched only inside injectMembers.
   */
  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  public ReceiptFolderFragment_MembersInjector(
      Provider<NetworkPresenter> mNetworkPresenterProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
  }

  public static MembersInjector<ReceiptFolderFragment> create(
      Provider<NetworkPresenter> mNetworkPresenterProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider) {
    return new ReceiptFolderFragment_MembersInjector(mNetworkPresenterProvider,
        mSessionStoreProvider, mNetworkReachabilityProvider);
  }

  @Override
  public void injectMembers(ReceiptFolderFragment instance) {
    // Sets the base-class field first, then the two fields declared on ReceiptFolderFragment.
    BaseNetworkPresenterFragment_MembersInjector.injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
    injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
  }

  /**
   * Plain field writes with no null check; they can be called on their own as well as through
   * injectMembers.
   */
  public static void injectMSessionStore(ReceiptFolderFragment instance,
      SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }

  public static void injectMNetworkReachability(ReceiptFolderFragment instance,
      NetworkReachability mNetworkReachability) {
    instance.mNetworkReachability = mNetworkReachability;
  }
}
