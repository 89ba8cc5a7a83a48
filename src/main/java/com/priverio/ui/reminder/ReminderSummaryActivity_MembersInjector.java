/*
 * Dagger members injector for ReminderSummaryActivity. It holds five Providers, and injectMembers
 * fills the inherited base-class fields through their own injectors before filling the activity's
 * two data-provider fields. Each injectMembers call invokes get() on every provider, so whether
 * instances are shared depends on how each provider is scoped. The static inject methods assign
 * fields directly, which works only because those fields are not private and the injector is in
 * the same package.
 */
package com.priverio.ui.reminder;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.ReminderDataProvider;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReminderSummaryActivity_MembersInjector implements MembersInjector<ReminderSummaryActivity> {

    /**
     * The first three providers serve fields declared in the base activity classes, not in
     * ReminderSummaryActivity itself.
     */
    private final Provider<BackgroundDetector> mBackgroundDetectorProvider;
    private final Provider<NetworkReachability> mNetworkReachabilityProvider;
    private final Provider<SessionStore> mSessionStoreProvider;
    /**
     * These two serve the activity's own injected fields.
     */
    private final Provider<ReceiptDataProvider> mReceiptProvider;
    private final Provider<ReminderDataProvider> mReminderDataProvider;

    public ReminderSummaryActivity_MembersInjector(Provider<BackgroundDetector> backgroundDetectorProvider,
                                                   Provider<NetworkReachability> networkReachabilityProvider,
                                                   Provider<SessionStore> sessionStoreProvider,
                                                   Provider<ReceiptDataProvider> mReceiptProvider,
                                                   Provider<ReminderDataProvider> mReminderDataProvider) {
        this.mBackgroundDetectorProvider = backgroundDetectorProvider;
        this.mNetworkReachabilityProvider = networkReachabilityProvider;
        this.mSessionStoreProvider = sessionStoreProvider;
        this.mReceiptProvider = mReceiptProvider;
        this.mReminderDataProvider = mReminderDataProvider;
    }

    /**
     * Static factory that simply passes all five providers to the constructor in the same order.
     */
    public static MembersInjector<ReminderSummaryActivity> create(Provider<BackgroundDetector> backgroundDetectorProvider,
                                                                  Provider<NetworkReachability> networkReachabilityProvider,
                                                                  Provider<SessionStore> sessionStoreProvider,
                                                                  Provider<ReceiptDataProvider> mReceiptProvider,
                                                                  Provider<ReminderDataProvider> mReminderDataProvider) {
        return new ReminderSummaryActivity_MembersInjector(
                backgroundDetectorProvider,
                networkReachabilityProvider,
                sessionStoreProvider,
                mReceiptProvider,
                mReminderDataProvider
        );
    }

    @Override
    public void injectMembers(ReminderSummaryActivity instance) {
        // Fields are injected base class first, LifecycleExposedActivity then SBBaseActivity,
        // before the subclass's own fields.
        LifecycleExposedActivity_MembersInjector
                .injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
        SBBaseActivity_MembersInjector
                .injectMNetworkReachability(instance, mNetworkReachabilityProvider.get());
        SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());

        // Each get() may return a fresh or a shared instance, depending on the provider.
        injectMReceiptProvider(instance, mReceiptProvider.get());
        injectMReminderDataProvider(instance, mReminderDataProvider.get());
    }

    /**
     * Assigns the protected field directly; this can also be called on its own to set a single
     * field.
     */
    public static void injectMReceiptProvider(ReminderSummaryActivity instance, ReceiptDataProvider mReceiptProvider) {
        instance.mReceiptProvider = mReceiptProvider;
    }

    public static void injectMReminderDataProvider(ReminderSummaryActivity instance, ReminderDataProvider mReminderDataProvider) {
        instance.mReminderDataProvider = mReminderDataProvider;
    }
}
