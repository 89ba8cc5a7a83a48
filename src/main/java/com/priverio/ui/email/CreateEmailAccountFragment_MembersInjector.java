/*
 * Dagger MembersInjector for CreateEmailAccountFragment. It holds one Provider per injected field,
 * and injectMembers takes a value from each and writes it into the fragment. The static inject
 * methods each set one field and can be called on their own. create builds the injector from the
 * providers in folder, account, extension order. These direct assignments work because the fields
 * are not private and this class is in the fragment's package.
 */
package com.priverio.ui.email;

import com.priverio.core.data.provider.AccountDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.extensions.emailproviders.EmailProviderExtension;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateEmailAccountFragment_MembersInjector implements MembersInjector<CreateEmailAccountFragment> {
  private final Provider<FolderDataProvider> mFolderDataProvider;

  private final Provider<AccountDataProvider> mAccountDataProvider;

  private final Provider<EmailProviderExtension> mEmailProviderExtensionProvider;

  public CreateEmailAccountFragment_MembersInjector(Provider<FolderDataProvider> mFolderDataProvider,
      Provider<AccountDataProvider> mAccountDataProvider,
      Provider<EmailProviderExtension> mEmailProviderExtensionProvider) {
    this.mFolderDataProvider = mFolderDataProvider;
    this.mAccountDataProvider = mAccountDataProvider;
    this.mEmailProviderExtensionProvider = mEmailProviderExtensionProvider;
  }

  public static MembersInjector<CreateEmailAccountFragment> create(
      Provider<FolderDataProvider> mFolderDataProvider,
      Provider<AccountDataProvider> mAccountDataProvider,
      Provider<EmailProviderExtension> mEmailProviderExtensionProvider) {
    return new CreateEmailAccountFragment_MembersInjector(mFolderDataProvider, mAccountDataProvider, mEmailProviderExtensionProvider);
  }

  @Override
  public void injectMembers(CreateEmailAccountFragment instance) {
    // get is called on each provider at every injection, so whether the fragment receives a new or
    // shared object depends on how that provider is bound.
    injectMFolderDataProvider(instance, mFolderDataProvider.get());
    injectMAccountDataProvider(instance, mAccountDataProvider.get());
    injectMEmailProviderExtension(instance, mEmailProviderExtensionProvider.get());
  }

  public static void injectMFolderDataProvider(CreateEmailAccountFragment instance,
      FolderDataProvider mFolderDataProvider) {
    instance.mFolderDataProvider = mFolderDataProvider;
  }

  public static void injectMAccountDataProvider(CreateEmailAccountFragment instance,
      AccountDataProvider mAccountDataProvider) {
    instance.mAccountDataProvider = mAccountDataProvider;
  }

  public static void injectMEmailProviderExtension(CreateEmailAccountFragment instance,
      EmailProviderExtension mEmailProviderExtension) {
    instance.mEmailProviderExtension = mEmailProviderExtension;
  }
}
