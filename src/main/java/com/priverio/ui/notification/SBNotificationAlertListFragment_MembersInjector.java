package com.priverio.ui.notification;

import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment_MembersInjector;

import app.core.fJ;
import app.core.hC;

/**
 * Assigns the fragment's injected fields: the base class's network presenter, the draft receipt
 * controller and the user data provider.
 */
public final class SBNotificationAlertListFragment_MembersInjector implements fJ<SBNotificationAlertListFragment> {
  private final hC<NetworkPresenter> mNetworkPresenterProvider;

  private final hC<DraftReceiptController> mDraftReceiptControllerProvider;

  private final hC<UserDataProvider> mUserDataProvider;

  public SBNotificationAlertListFragment_MembersInjector(hC<NetworkPresenter> mNetworkPresenterProvider, hC<DraftReceiptController> mDraftReceiptControllerProvider, hC<UserDataProvider> mUserDataProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
    this.mDraftReceiptControllerProvider = mDraftReceiptControllerProvider;
    this.mUserDataProvider = mUserDataProvider;
  }

  public static fJ<SBNotificationAlertListFragment> create(hC<NetworkPresenter> mNetworkPresenterProvider, hC<DraftReceiptController> mDraftReceiptControllerProvider, hC<UserDataProvider> mUserDataProvider) {
    return new SBNotificationAlertListFragment_MembersInjector(mNetworkPresenterProvider, mDraftReceiptControllerProvider, mUserDataProvider);
  }

  @Override
  public void injectMembers(SBNotificationAlertListFragment instance) {
    // The base class field is set first, then this class's own fields. Each value is taken from
    // its holder on every injectMembers call.
    BaseNetworkPresenterFragment_MembersInjector.injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
    injectMDraftReceiptController(instance, mDraftReceiptControllerProvider.get());
    injectMUserDataProvider(instance, mUserDataProvider.get());
  }

  /**
   * These static setters write the fields directly, so the fields must stay visible to this
   * package.
   */
  public static void injectMDraftReceiptController(SBNotificationAlertListFragment instance, DraftReceiptController mDraftReceiptController) {
    instance.mDraftReceiptController = mDraftReceiptController;
  }

  public static void injectMUserDataProvider(SBNotificationAlertListFragment instance, UserDataProvider mUserDataProvider) {
    instance.mUserDataProvider = mUserDataProvider;
  }
}
