/*
 * Dagger members injector that fills the fragment's injected fields from three providers.
 * injectMembers sets the base class's NetworkPresenter through the base injector, then sets the
 * DraftReceiptController and UserDataProvider fields. Each get() call happens at injection time,
 * so the fragment receives whatever instance each provider supplies at that moment. The static
 * inject methods write the protected fields directly, which works because this class is in the
 * fragment's package.
 */
package com.priverio.ui.notification;

import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SBNotificationAlertListFragment_MembersInjector implements MembersInjector<SBNotificationAlertListFragment> {
  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  private final Provider<DraftReceiptController> mDraftReceiptControllerProvider;

  private final Provider<UserDataProvider> mUserDataProvider;

  public SBNotificationAlertListFragment_MembersInjector(Provider<NetworkPresenter> mNetworkPresenterProvider, Provider<DraftReceiptController> mDraftReceiptControllerProvider, Provider<UserDataProvider> mUserDataProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
    this.mDraftReceiptControllerProvider = mDraftReceiptControllerProvider;
    this.mUserDataProvider = mUserDataProvider;
  }

  public static MembersInjector<SBNotificationAlertListFragment> create(Provider<NetworkPresenter> mNetworkPresenterProvider, Provider<DraftReceiptController> mDraftReceiptControllerProvider, Provider<UserDataProvider> mUserDataProvider) {
    return new SBNotificationAlertListFragment_MembersInjector(mNetworkPresenterProvider, mDraftReceiptControllerProvider, mUserDataProvider);
  }

  @Override
  public void injectMembers(SBNotificationAlertListFragment instance) {
    // The inherited field is set first, then this class's own fields, in the same order as the
    // constructor parameters.
    BaseNetworkPresenterFragment_MembersInjector.injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
    injectMDraftReceiptController(instance, mDraftReceiptControllerProvider.get());
    injectMUserDataProvider(instance, mUserDataProvider.get());
  }

  /**
   * Static so a single field can be set without building an injector instance.
   */
  public static void injectMDraftReceiptController(SBNotificationAlertListFragment instance, DraftReceiptController mDraftReceiptController) {
    instance.mDraftReceiptController = mDraftReceiptController;
  }

  public static void injectMUserDataProvider(SBNotificationAlertListFragment instance, UserDataProvider mUserDataProvider) {
    instance.mUserDataProvider = mUserDataProvider;
  }
}
