/*
 * Fills the injected fields of a ReportIssueActivity from four Dagger providers held since
 * construction. injectMembers first sets the fields declared on the base activity classes, through
 * their own generated injectors. It then sets the two fields written directly on the activity by
 * the static helpers here. Each provider is asked for a value with get() at injection time, not
 * when the injector is built.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportIssueActivity_MembersInjector
    implements MembersInjector<ReportIssueActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<ReceiptDataProvider> mReceiptDataProvider;

  public ReportIssueActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mReceiptDataProvider = mReceiptDataProvider;
  }

  public static MembersInjector<ReportIssueActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ReceiptDataProvider> mReceiptDataProvider) {
    return new ReportIssueActivity_MembersInjector(mBackgroundDetectorProvider,
        mNetworkReachabilityProvider, mSessionStoreProvider, mReceiptDataProvider);
  }

  @Override
  public void injectMembers(ReportIssueActivity instance) {
    // Base-class fields are written before this class's own, following the class hierarchy from
    // the top down.
    LifecycleExposedActivity_MembersInjector
        .injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    injectMReceiptDataProvider(instance, mReceiptDataProvider.get());
    // The session store provider's get() is called a second time here: once for the base-class
    // setter above and once for this activity's own mSessionStore assignment. Each write receives
    // whatever its own call returns.
    injectMSessionStore(instance, mSessionStoreProvider.get());
  }

  /**
   * Public and static, like the base-class helpers called above, so a single field can be injected
   * without an injector instance.
   */
  public static void injectMReceiptDataProvider(ReportIssueActivity instance,
      ReceiptDataProvider mReceiptDataProvider) {
    // The field is assigned directly, which Java allows because this class is in the same package
    // as the activity.
    instance.mReceiptDataProvider = mReceiptDataProvider;
  }

  public static void injectMSessionStore(ReportIssueActivity instance,
      SessionStore mSessionStore) {
    instance.mSessionStore = mSessionStore;
  }
}
