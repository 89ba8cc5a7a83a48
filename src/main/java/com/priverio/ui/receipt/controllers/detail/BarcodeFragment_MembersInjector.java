/*
 * Sets BarcodeFragment's mBarcodeCache from a provider, calling get() once per injectMembers call
 * and assigning the protected field directly from the same package.
 */
package com.priverio.ui.receipt.controllers.detail;

import com.priverio.core.utility.BarcodeCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BarcodeFragment_MembersInjector implements MembersInjector<BarcodeFragment> {

  private final Provider<BarcodeCache> mBarcodeCacheProvider;

  public BarcodeFragment_MembersInjector(Provider<BarcodeCache> mBarcodeCacheProvider) {
    this.mBarcodeCacheProvider = mBarcodeCacheProvider;
  }

  public static MembersInjector<BarcodeFragment> create(
      Provider<BarcodeCache> mBarcodeCacheProvider) {
    return new BarcodeFragment_MembersInjector(mBarcodeCacheProvider);
  }

  @Override
  public void injectMembers(BarcodeFragment instance) {
    injectMBarcodeCache(instance, mBarcodeCacheProvider.get());
  }

  /**
   * Plain field assignment; it must run before the fragment's view starts rendering.
   */
  public static void injectMBarcodeCache(
      BarcodeFragment instance, BarcodeCache mBarcodeCache) {
    instance.mBarcodeCache = mBarcodeCache;
  }
}
