/*
 * Gives the SDK's screens, views and helper classes the objects they need, through each one's
 * generated members injector. Most providers ask the core component for the object, and the core
 * component is looked up again on every call. Others build a new object on each call, such as the
 * reachability check, the image retriever, the barcode cache and the data providers built on the
 * core network module. Only the background detector is held, so every activity injected through
 * this component gets the same one. Injectors receive suppliers, not values, and a few targets are
 * filled in directly instead of through an injector.
 */
package com.priverio.ui.classinjection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.priverio.core.utility.BarcodeCache;
import com.priverio.extension.barcode.BarcodeExtensionImpl;
import com.priverio.ui.classinjection.interfaces.OrientationSensor;
import com.priverio.ui.classinjection.interfaces.VisualBrightness;

import java.io.File;

import com.priverio.core.CoreComponent;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.AccountDataProvider;
import com.priverio.core.data.provider.AccountDataProviderImpl;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.LookupsDataProvider;
import com.priverio.core.data.provider.LookupsDataProviderImpl;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.ReminderDataProvider;
import com.priverio.core.data.provider.ReminderDataProviderImpl;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.extensions.emailproviders.EmailProviderExtension;
import com.priverio.core.extensions.emailproviders.StubEmailProviderExtension;
import com.priverio.core.image.ImageRetriever;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.core.utility.NetworkPresenter;
import com.priverio.rest.api.AccountsApi;
import com.priverio.rest.api.LookupsApi;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.ui.email.CreateEmailAccountFragment;
import com.priverio.ui.email.CreateEmailAccountFragment_MembersInjector;
import com.priverio.ui.email.EmailReceiptPreviewActivity;
import com.priverio.ui.email.EmailReceiptPreviewActivity_MembersInjector;
import com.priverio.ui.email.EmailReceiptPreviewFragment;
import com.priverio.ui.email.SBNonReceiptEmailListFragment;
import com.priverio.ui.email.SBNonReceiptEmailListFragment_MembersInjector;
import com.priverio.ui.folders.controller.FolderDetailFragment;
import com.priverio.ui.folders.controller.FolderDetailFragment_MembersInjector;
import com.priverio.ui.folders.controller.ReceiptFolderFragment;
import com.priverio.ui.folders.controller.ReceiptFolderFragment_MembersInjector;
import com.priverio.ui.notification.SBNotificationAlertListFragment;
import com.priverio.ui.notification.SBNotificationAlertListFragment_MembersInjector;
import com.priverio.ui.receipt.capture.ReceiptCaptureActivity;
import com.priverio.ui.widget.bigimage.FileSystemSkiaImageDecoder;
import com.priverio.ui.widget.bigimage.FileSystemSkiaImageDecoder_MembersInjector;
import com.priverio.ui.widget.bigimage.FileSystemSkiaImageRegionDecoder;
import com.priverio.ui.widget.bigimage.FileSystemSkiaImageRegionDecoder_MembersInjector;
import com.priverio.ui.receipt.capture.ReceiptCaptureActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.CurrencyChooserActivity;
import com.priverio.ui.receipt.controllers.CurrencyChooserActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.editreceipt.ReportIssueActivity;
import com.priverio.ui.receipt.controllers.editreceipt.ReportIssueActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.editreceipt.TaxAndTipsActivity;
import com.priverio.ui.receipt.controllers.editreceipt.TaxAndTipsActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.filter.ReceiptListFilterActivity;
import com.priverio.ui.receipt.controllers.filter.ReceiptListFilterActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.detail.BarcodeActivity;
import com.priverio.ui.receipt.controllers.detail.FullScreenOriginalReceiptActivity;
import com.priverio.ui.utilities.helperclasses.SBBigImageUtil;
import com.priverio.ui.utilities.helperclasses.SBBigImageUtil_ImageLoaderTask_MembersInjector;
import com.priverio.core.network.NetworkPolicy;
import com.priverio.core.network.SBOkHttp;
import com.priverio.ui.receipt.controllers.detail.BarcodeActivity_MembersInjector;
import com.priverio.ui.receipt.controllers.detail.BarcodeFragment;
import com.priverio.ui.receipt.controllers.detail.BarcodeFragment_MembersInjector;
import com.priverio.ui.receipt.controllers.duplicatereceipt.DuplicateReceiptActivity;
import com.priverio.ui.receipt.controllers.duplicatereceipt.DuplicateReceiptActivity_MembersInjector;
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

    /**
     * One detector per component, and every injected activity receives this same instance. The
     * other values here are fetched or built on each request.
     */
    private final BackgroundDetector backgroundDetector = new BackgroundDetector();

    /**
     * Not cached, so every provider below follows whichever core component CoreDaggerWrapper holds
     * at the time of the call.
     */
    private static CoreComponent core() {
        return CoreDaggerWrapper.getComponent();
    }

    private BackgroundDetector backgroundDetector() {
        return backgroundDetector;
    }

    /**
     * A new reachability object on each request, built on the core context.
     */
    public NetworkReachability networkReachability() {
        return new NetworkReachability(core().context());
    }

    public SessionStore sessionStore() {
        return core().sessionStore();
    }

    /**
     * Each call builds a new provider over an API client made by the core network module; nothing
     * here keeps it.
     */
    private LookupsDataProvider lookupsDataProvider() {
        return new LookupsDataProviderImpl(core().networkModule().create(LookupsApi.class));
    }

    public UserDataProvider userDataProvider() {
        return core().userDataProvider();
    }

    public FolderDataProvider folderDataProvider() {
        return core().folderDataProvider();
    }

    private AnalyticsTracker analyticsTracker() {
        return core().analyticsTracker();
    }

    private ImageRetriever imageRetriever() {
        return new ImageRetriever(core().context());
    }

    private OrientationSensor orientationSensor() {
        return new DeviceOrientationSensor(core().context());
    }

    /**
     * The lambda changes the window's layout parameters and passes them back through
     * setAttributes; editing the returned attributes alone would not reach the window.
     */
    private VisualBrightness visualBrightness() {
        return (window, brightness) -> {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness;
            window.setAttributes(attributes);
        };
    }

    /**
     * Each call makes a new cache object, but every one of them points at the same "barcodes"
     * directory under the app's cache directory.
     */
    private BarcodeCache barcodeCache() {
        return new BarcodeCache(new File(core().context().getCacheDir(), "barcodes"), new BarcodeExtensionImpl());
    }

    public ReceiptDataProvider receiptDataProvider() {
        return core().receiptDataProvider();
    }

    /**
     * A new provider over the receipts API on each call, like the account provider below.
     */
    public ReminderDataProvider reminderDataProvider() {
        return new ReminderDataProviderImpl(core().networkModule().create(ReceiptsApi.class));
    }

    public AccountDataProvider accountDataProvider() {
        return new AccountDataProviderImpl(core().networkModule().create(AccountsApi.class));
    }

    public ExportsDataProvider exportsDataProvider() {
        return core().exportsDataProvider();
    }

    /**
     * The email provider extension whose class the application's meta-data names under
     * {@link EmailProviderExtension#META_DATA}, set up; the SDK's stub, with no providers, where
     * none is named.
     */
    public EmailProviderExtension emailProviderExtension() {
        Context context = core().context();
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // getApplicationInfo leaves metaData null when the manifest declares no meta-data at
            // all, so that case is checked before getString.
            String name = metaData == null ? null : metaData.getString(EmailProviderExtension.META_DATA);
            if (name != null) {
                // The named class needs a public no-argument constructor; a new instance is made
                // and initialised with the core context on every call.
                EmailProviderExtension extension = (EmailProviderExtension) Class.forName(name).getConstructor().newInstance();
                extension.init(context);
                return extension;
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // the stub below
        }
        // Reached when no class name is set, and also when the package lookup or any reflective
        // step throws.
        return new StubEmailProviderExtension();
    }

    public void injectActivity(LifecycleExposedActivity activity) {
        // This base activity takes only the background detector.
        LifecycleExposedActivity_MembersInjector.create(this::backgroundDetector).injectMembers(activity);
    }

    public void injectBaseActivity(SBBaseActivity activity) {
        // The suppliers must be passed in the order of the generated injector's create parameters;
        // the same order repeats for every activity below.
        SBBaseActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    public void injectBaseActivity(SBBaseNetworkPresenterActivity activity) {
        // The presenter supplier is the plain constructor, so it lacks the initialize call that
        // networkPresenter() makes.
        SBBaseNetworkPresenterActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, NetworkPresenter::new).injectMembers(activity);
    }

    public void injectActivity(ReceiptListFilterActivity activity) {
        ReceiptListFilterActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    public void injectActivity(CurrencyChooserActivity activity) {
        // Besides the base three, the currency chooser gets a new lookups provider.
        CurrencyChooserActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::lookupsDataProvider).injectMembers(activity);
    }

    public void injectActivity(SBExportDialogActivity activity) {
        // The export dialog also gets the core exports provider and the analytics tracker.
        SBExportDialogActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::exportsDataProvider, this::analyticsTracker).injectMembers(activity);
    }

    public void injectView(SBReceiptRecyclerView view) {
        // The recycler view is a view, not an activity, so it gets no background detector. It does
        // get the data providers it loads receipts with.
        SBReceiptRecyclerView_MembersInjector.create(this::networkReachability, this::imageRetriever,
                this::userDataProvider, this::receiptDataProvider, this::folderDataProvider, this::sessionStore,
                this::analyticsTracker).injectMembers(view);
    }

    /**
     * Reminders need the core receipt provider plus a new reminder provider built over the
     * receipts API.
     */
    public void injectActivity(ReminderSummaryActivity activity) {
        ReminderSummaryActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::receiptDataProvider, this::reminderDataProvider).injectMembers(activity);
    }

    public void injectActivity(ReportIssueActivity activity) {
        ReportIssueActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::receiptDataProvider).injectMembers(activity);
    }

    public void injectActivity(TaxAndTipsActivity activity) {
        TaxAndTipsActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    /**
     * Package-private. The presenter is initialised with the core context before it is returned,
     * so fragments receive one that is ready to use.
     */
    NetworkPresenter networkPresenter() {
        NetworkPresenter presenter = new NetworkPresenter();
        presenter.initialize(core().context());
        return presenter;
    }

    public void injectFragment(ReceiptFolderFragment fragment) {
        // Fragments get the initialised presenter rather than the background detector that
        // activities get.
        ReceiptFolderFragment_MembersInjector.create(this::networkPresenter, this::sessionStore,
                this::networkReachability).injectMembers(fragment);
    }

    public void injectFragment(FolderDetailFragment fragment) {
        FolderDetailFragment_MembersInjector.create(this::networkPresenter, this::folderDataProvider,
                this::accountDataProvider, this::sessionStore, this::analyticsTracker).injectMembers(fragment);
    }

    public void injectFragment(CreateEmailAccountFragment fragment) {
        // The email extension is resolved from the manifest each time this fragment is injected.
        CreateEmailAccountFragment_MembersInjector.create(this::folderDataProvider, this::accountDataProvider,
                this::emailProviderExtension).injectMembers(fragment);
    }

    public void injectFragment(SBNonReceiptEmailListFragment fragment) {
        // The email provider comes straight from the core component, looked up when the injector
        // asks for it.
        SBNonReceiptEmailListFragment_MembersInjector.create(this::networkPresenter, core()::emailDataProvider)
                .injectMembers(fragment);
    }

    public void injectActivity(EmailReceiptPreviewActivity activity) {
        EmailReceiptPreviewActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore).injectMembers(activity);
    }

    /** The preview's fragment has no injector of its own; its one field is set here. */
    public void injectFragment(EmailReceiptPreviewFragment fragment) {
        // The core component is read at this moment, so the fragment keeps the provider that was
        // current when it was injected.
        fragment.mEmailDataProvider = core().emailDataProvider();
    }

    public void injectActivity(DuplicateReceiptActivity activity) {
        DuplicateReceiptActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::receiptDataProvider).injectMembers(activity);
    }

    public void injectActivity(BarcodeActivity activity) {
        // The barcode screen also gets an orientation sensor and the brightness setter defined
        // above.
        BarcodeActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, this::imageRetriever, this::orientationSensor, this::visualBrightness)
                .injectMembers(activity);
    }

    public void injectFragment(BarcodeFragment fragment) {
        // The fragment takes only the barcode cache.
        BarcodeFragment_MembersInjector.create(this::barcodeCache).injectMembers(fragment);
    }

    public void injectActivity(ReceiptCaptureActivity activity) {
        // Capture also needs the draft receipt controller, the file system and the storage
        // directories, all taken from the core component.
        ReceiptCaptureActivity_MembersInjector.create(this::backgroundDetector, this::networkReachability,
                this::sessionStore, core()::draftReceiptController, core()::fileSystem, core()::storageDirectories,
                this::analyticsTracker).injectMembers(activity);
    }

    public void injectClass(FileSystemSkiaImageDecoder decoder) {
        // Both image decoders need only the core file system.
        FileSystemSkiaImageDecoder_MembersInjector.create(core()::fileSystem).injectMembers(decoder);
    }

    public void injectClass(FileSystemSkiaImageRegionDecoder decoder) {
        // Same single dependency as the full-image decoder above.
        FileSystemSkiaImageRegionDecoder_MembersInjector.create(core()::fileSystem).injectMembers(decoder);
    }

    public void injectFragment(SBNotificationAlertListFragment fragment) {
        SBNotificationAlertListFragment_MembersInjector.create(this::networkPresenter,
                core()::draftReceiptController, this::userDataProvider).injectMembers(fragment);
    }

    public void injectActivity(FullScreenOriginalReceiptActivity activity) {
        // Filled through a setter rather than an injector, with a retriever built here at once.
        activity.setMImageRetriever(imageRetriever());
    }

    public void injectClass(SBBigImageUtil.ImageLoaderTask task) {
        // Each request for the HTTP client wraps the current core network module in a new
        // SBOkHttp; the network policy comes from its constructor.
        SBBigImageUtil_ImageLoaderTask_MembersInjector.create(() -> new SBOkHttp(core().networkModule()),
                core()::storageDirectories, core()::fileSystem, NetworkPolicy::new).injectMembers(task);
    }
}
