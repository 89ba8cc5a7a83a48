/*
 * Fills the five injected fields of an SBExportDialogActivity from Dagger providers, taking each
 * value with get() when injectMembers runs. The three inherited fields go through the base-class
 * injectors' static setters first. Then the two static helpers here write the export data provider
 * and analytics tracker straight onto the activity's protected fields.
 */
package com.priverio.ui.receipt.controllers.exports;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SBExportDialogActivity_MembersInjector
    implements MembersInjector<SBExportDialogActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<ExportsDataProvider> mExportsDataProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public SBExportDialogActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ExportsDataProvider> mExportsDataProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mExportsDataProvider = mExportsDataProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SBExportDialogActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ExportsDataProvider> mExportsDataProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    // Static entry point taking the same providers in the same order as the constructor.
    return new SBExportDialogActivity_MembersInjector(
        mBackgroundDetectorProvider,
        mNetworkReachabilityProvider,
        mSessionStoreProvider,
        mExportsDataProvider,
        mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SBExportDialogActivity instance) {
    // Base-class fields are injected before the subclass's own, from the top of the hierarchy
    // down.
    LifecycleExposedActivity_MembersInjector
        .injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    // These two must be set before any dialog callback runs, since runExport and the OK and cancel
    // handlers use them without null checks.
    injectMExportsDataProvider(instance, mExportsDataProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * the activity.
   */
  public static void injectMExportsDataProvider(SBExportDialogActivity instance,
      ExportsDataProvider mExportsDataProvider) {
    instance.mExportsDataProvider = mExportsDataProvider;
  }

  public static void injectMAnalyticsTracker(SBExportDialogActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
