/*
 * A Dagger MembersInjector that fills the injectable fields of ReceiptCaptureActivity from seven
 * Providers, which are fixed when the injector is built through create or the constructor. Each
 * injectMembers call asks every Provider for one value, so the Provider's own scoping decides
 * whether a shared object or a new one arrives. The first three values go to fields handled by the
 * LifecycleExposedActivity and SBBaseActivity injectors. The other four are assigned directly by
 * this class's static helpers, so those fields cannot be private.
 */
package com.priverio.ui.receipt.capture;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

import okhttp3.internal.io.FileSystem;

public final class ReceiptCaptureActivity_MembersInjector implements MembersInjector<ReceiptCaptureActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<DraftReceiptController> mDraftReceiptControllerProvider;

  private final Provider<FileSystem> mFileSystemProvider;

  private final Provider<StorageDirectories> mStorageProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public ReceiptCaptureActivity_MembersInjector(Provider<BackgroundDetector> mBackgroundDetectorProvider, Provider<NetworkReachability> mNetworkReachabilityProvider, Provider<SessionStore> mSessionStoreProvider, Provider<DraftReceiptController> mDraftReceiptControllerProvider, Provider<FileSystem> mFileSystemProvider, Provider<StorageDirectories> mStorageProvider, Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mDraftReceiptControllerProvider = mDraftReceiptControllerProvider;
    this.mFileSystemProvider = mFileSystemProvider;
    this.mStorageProvider = mStorageProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * A static factory equivalent to the constructor, whose return type is the MembersInjector
   * interface; it takes the Providers in the same positional order.
   */
  public static MembersInjector<ReceiptCaptureActivity> create(Provider<BackgroundDetector> mBackgroundDetectorProvider, Provider<NetworkReachability> mNetworkReachabilityProvider, Provider<SessionStore> mSessionStoreProvider, Provider<DraftReceiptController> mDraftReceiptControllerProvider, Provider<FileSystem> mFileSystemProvider, Provider<StorageDirectories> mStorageProvider, Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ReceiptCaptureActivity_MembersInjector(mBackgroundDetectorProvider, mNetworkReachabilityProvider, mSessionStoreProvider, mDraftReceiptControllerProvider, mFileSystemProvider, mStorageProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ReceiptCaptureActivity instance) {
    // Fields handled by the base-class injectors are set first, through the static methods of
    // those injector classes.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    // The remaining four fields are set through the static helpers below, each of which uses a
    // fresh get() from its Provider.
    injectMDraftReceiptController(instance, mDraftReceiptControllerProvider.get());
    injectMFileSystem(instance, mFileSystemProvider.get());
    injectMStorage(instance, mStorageProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the value exactly as
   * given.
   */
  public static void injectMDraftReceiptController(ReceiptCaptureActivity instance, DraftReceiptController mDraftReceiptController) {
    instance.mDraftReceiptController = mDraftReceiptController;
  }

  /**
   * The type here is OkHttp's okhttp3.internal.io.FileSystem, not java.nio.file.FileSystem, so the
   * activity field must be declared with the OkHttp type.
   */
  public static void injectMFileSystem(ReceiptCaptureActivity instance, FileSystem mFileSystem) {
    instance.mFileSystem = mFileSystem;
  }

  /**
   * The StorageDirectories value goes into the field named mStorage, the only field here whose
   * name does not repeat its type.
   */
  public static void injectMStorage(ReceiptCaptureActivity instance, StorageDirectories mStorage) {
    instance.mStorage = mStorage;
  }

  /**
   * This is the last assignment in injectMembers; like the other helpers, it writes the field
   * directly.
   */
  public static void injectMAnalyticsTracker(ReceiptCaptureActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
