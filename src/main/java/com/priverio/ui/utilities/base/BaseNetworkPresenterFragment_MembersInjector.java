/*
 * Members injector that fills the fragment's protected presenter field from a provider, calling
 * get() once for each injectMembers call.
 */
package com.priverio.ui.utilities.base;

import com.priverio.core.utility.NetworkPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseNetworkPresenterFragment_MembersInjector implements MembersInjector<BaseNetworkPresenterFragment> {
  private final Provider<NetworkPresenter> mNetworkPresenterProvider;

  public BaseNetworkPresenterFragment_MembersInjector(
      Provider<NetworkPresenter> mNetworkPresenterProvider) {
    this.mNetworkPresenterProvider = mNetworkPresenterProvider;
  }

  public static MembersInjector<BaseNetworkPresenterFragment> create(
      Provider<NetworkPresenter> mNetworkPresenterProvider) {
    return new BaseNetworkPresenterFragment_MembersInjector(mNetworkPresenterProvider);
  }

  @Override
  public void injectMembers(BaseNetworkPresenterFragment instance) {
    injectMNetworkPresenter(instance, mNetworkPresenterProvider.get());
  }

  // Static and public so that injectors of subclasses can set this inherited field directly.
  public static void injectMNetworkPresenter(BaseNetworkPresenterFragment instance,
      NetworkPresenter mNetworkPresenter) {
    instance.mNetworkPresenter = mNetworkPresenter;
  }
}
