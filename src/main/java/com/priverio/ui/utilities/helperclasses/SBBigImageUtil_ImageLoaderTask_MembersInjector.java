/*
 * Dagger members injector for the image loader task: it keeps one provider for each of the task's
 * four @Inject fields and, when injectMembers runs, takes a value from each provider and assigns
 * it directly to the task. The task's fields are protected, which lets the static helpers here, in
 * the same package, write them.
 */
package com.priverio.ui.utilities.helperclasses;

import com.priverio.core.network.NetworkPolicy;
import com.priverio.core.network.SBOkHttp;
import com.priverio.core.persistence.StorageDirectories;

import dagger.MembersInjector;
import javax.inject.Provider;

import okhttp3.internal.io.FileSystem;

public final class SBBigImageUtil_ImageLoaderTask_MembersInjector implements MembersInjector<SBBigImageUtil.ImageLoaderTask> {
  private final Provider<SBOkHttp> mSBOkHttpProvider;

  private final Provider<StorageDirectories> mStorageProvider;

  private final Provider<FileSystem> mFileSystemProvider;

  private final Provider<NetworkPolicy> mNetworkPolicyProvider;

  public SBBigImageUtil_ImageLoaderTask_MembersInjector(
      Provider<SBOkHttp> mSBOkHttpProvider,
      Provider<StorageDirectories> mStorageProvider,
      Provider<FileSystem> mFileSystemProvider,
      Provider<NetworkPolicy> mNetworkPolicyProvider) {
    this.mSBOkHttpProvider = mSBOkHttpProvider;
    this.mStorageProvider = mStorageProvider;
    this.mFileSystemProvider = mFileSystemProvider;
    this.mNetworkPolicyProvider = mNetworkPolicyProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<SBBigImageUtil.ImageLoaderTask> create(
      Provider<SBOkHttp> mSBOkHttpProvider,
      Provider<StorageDirectories> mStorageProvider,
      Provider<FileSystem> mFileSystemProvider,
      Provider<NetworkPolicy> mNetworkPolicyProvider) {
    return new SBBigImageUtil_ImageLoaderTask_MembersInjector(
        mSBOkHttpProvider, mStorageProvider, mFileSystemProvider, mNetworkPolicyProvider);
  }

  /**
   * Assigns the fields in a fixed order: HTTP client, storage, file system, network policy; each
   * get() may hand out a fresh or shared object depending on the binding's scope.
   */
  @Override
  public void injectMembers(SBBigImageUtil.ImageLoaderTask instance) {
    injectMSBOkHttp(instance, mSBOkHttpProvider.get());
    injectMStorage(instance, mStorageProvider.get());
    injectMFileSystem(instance, mFileSystemProvider.get());
    injectMNetworkPolicy(instance, mNetworkPolicyProvider.get());
  }

  /**
   * The static per-field helpers let a single field be assigned without building a full injector.
   */
  public static void injectMSBOkHttp(SBBigImageUtil.ImageLoaderTask instance,
      SBOkHttp mSBOkHttp) {
    instance.mSBOkHttp = mSBOkHttp;
  }

  public static void injectMStorage(SBBigImageUtil.ImageLoaderTask instance,
      StorageDirectories mStorage) {
    instance.mStorage = mStorage;
  }

  public static void injectMFileSystem(SBBigImageUtil.ImageLoaderTask instance,
      FileSystem mFileSystem) {
    instance.mFileSystem = mFileSystem;
  }

  public static void injectMNetworkPolicy(SBBigImageUtil.ImageLoaderTask instance,
      NetworkPolicy mNetworkPolicy) {
    instance.mNetworkPolicy = mNetworkPolicy;
  }
}
