package com.priverio.ui.classinjection;

import com.priverio.core.CoreComponent;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.LookupsDataProvider;
import com.priverio.core.data.provider.LookupsDataProviderImpl;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.ReminderDataProvider;
import com.priverio.core.data.provider.ReminderDataProviderImpl;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.image.ImageRetriever;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.rest.api.LookupsApi;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.ui.receipt.capture.ReceiptCaptureActivity;
import com.priverio.ui.receipt.capture.ReceiptCaptureActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.CurrencyChooserActivity;
import com.priverio.ui.receipt.controllers.CurrencyChooserActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.editreceipt.ReportIssueActivity;
import com.priverio.ui.receipt.controllers.editreceipt.ReportIssueActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.filter.ReceiptListFilterActivity;
import com.priverio.ui.receipt.controllers.filter.ReceiptListFilterActivity_MembersInjector;
import com.priverio.ui.receipt.recyclerview.SBReceiptRecyclerView;
import com.priverio.ui.receipt.recyclerview.SBReceiptRecyclerView_MembersInjector;
import com.priverio.ui.reminder.ReminderSummaryActivity;
import com.priverio.ui.reminder.ReminderSummaryActivity_MembersInjector;
import com.priverio.ui.utilities.base.LifecycleExposedActivity;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseNetworkPresenterActivity;
import com.priverio.ui.utilities.base.SBBaseNetworkPresenterActivity_MembersInjector;

/**
 * Injects the SDK's screens through their members injectors. The SDK's own parts come from the
 * core component of its present start; the screens' helpers are made here. Screens reach it
 * through {@link UiDaggerWrapper#getComponent()}.
 */
public class UiComponent {

    private final BackgroundDetector backgroundDetector = new BackgroundDetector();

    private static CoreComponent core() {
        return CoreDaggerWrapper.getComponent();
    }

    private BackgroundDetector backgroundDetector() {
        return backgroundDetector;
    }

    private NetworkReachability networkReachability() {
        return new NetworkReachability(core().context());
    }

    private SessionStore sessionStore() {
        return core().sessionStore();
    }

    private LookupsDataProvider lookupsDataProvider() {
        return new LookupsDataProviderImpl(core().networkModule().create(LookupsApi.class));
    }

    private UserDataProvider userDataProvider() {
        return core().userDataProvider();
    }

    private FolderDataProvider folderDataProvider() {
        return core().folderDataProvider();
    }

    private AnalyticsTracker analyticsTracker() {
        return core().analyticsTracker();
    }

    private ImageRetriever imageRetriever() {
        return new ImageRetriever(core().context());
    }

    public ReceiptDataProvider receiptDataProvider() {
        return core().receiptDataProvider();
    }

    public ReminderDataProvider reminderDataProvider() {
        return new ReminderDataProviderImpl(core().networkModule().create(ReceiptsApi.class));
    }

    public ExportsDataProvider exportsDataProvider() {
        return core().exportsDataProvider();
    }

    public void injectActivity(LifecycleExposedActivity activity) {
        LifecycleExposedActivity_MembersInjector.create(this::backgroundDetector).injectMembers(activity);
    }

    public void injectBaseActivity(SBBaseActivity activity) {
        SBBaseActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    public void injectBaseActivity(SBBaseNetworkPresenterActivity activity) {
        SBBaseNetworkPresenterActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, NetworkPresenter::new).injectMembers(activity);
    }

    public void injectActivity(ReceiptListFilterActivity activity) {
        ReceiptListFilterActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    public void injectActivity(CurrencyChooserActivity activity) {
        CurrencyChooserActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::lookupsDataProvider).injectMembers(activity);
    }

    public void injectActivity(SBExportDialogActivity activity) {
        SBExportDialogActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::exportsDataProvider, this::analyticsTracker).injectMembers(activity);
    }

    public void injectView(SBReceiptRecyclerView view) {
        SBReceiptRecyclerView_MembersInjector.create(this::networkReachability, this::imageRetriever,
                this::userDataProvider, this::receiptDataProvider, this::folderDataProvider, this::sessionStore,
                this::analyticsTracker).injectMembers(view);
    }

    public void injectActivity(ReminderSummaryActivity activity) {
        ReminderSummaryActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::receiptDataProvider, this::reminderDataProvider).injectMembers(activity);
    }

    public void injectActivity(ReportIssueActivity activity) {
        ReportIssueActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::receiptDataProvider).injectMembers(activity);
    }

    public void injectActivity(ReceiptCaptureActivity activity) {
        ReceiptCaptureActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, core()::draftReceiptController, core()::fileSystem, core()::storageDirectories,
                this::analyticsTracker).injectMembers(activity);
    }
}
