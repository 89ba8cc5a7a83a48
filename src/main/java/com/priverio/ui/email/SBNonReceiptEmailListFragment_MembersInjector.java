/*
 * Connects a SBNonReceiptEmailListFragment to its dependencies by implementing Dagger's
 * MembersInjector. Two providers are held, and injectMembers pulls one value from each: the
 * network presenter is handed to the base fragment's injector, and the email data provider is
 * written straight into the fragment's field.
 */
package com.priverio.ui.email;

import com.priverio.core.data.provider.EmailDataProvider;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SBNonReceiptEmailListFragment_MembersInjector
    implements MembersInjector<SBNonReceiptEmailListFragment> {

  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  private final Provider<EmailDataProvider> mEmailDataProvider;

  public SBNonReceiptEmailListFragment_MembersInjector(
      final Provider<NetworkPresenter> mNetworkPresenterProvider,
      final Provider<EmailDataProvider> mEmailDataProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
    this.mEmailDataProvider = mEmailDataProvider;
  }

  public static MembersInjector<SBNonReceiptEmailListFragment> create(
      final Provider<NetworkPresenter> mNetworkPresenterProvider,
      final Provider<EmailDataProvider> mEmailDataProvider) {
    // Only stores the providers, and nothing is fetched from them here; each get() happens later,
    // once per injectMembers call.
    return new SBNonReceiptEmailListFragment_MembersInjector(mNetworkPresenterProvider, mEmailDataProvider);
  }

  @Override
  public void injectMembers(final SBNonReceiptEmailListFragment instance) {
    // The base-class field is injected before the subclass field.
    BaseNetworkPresenterFragment_MembersInjector.injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
    injectMEmailDataProvider(instance, mEmailDataProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package.
   */
  public static void injectMEmailDataProvider(SBNonReceiptEmailListFragment instance,
      EmailDataProvider mEmailDataProvider) {
    instance.mEmailDataProvider = mEmailDataProvider;
  }
}
