/*
 * A hand-written CoreComponent. The private constructor copies the two modules from the Builder.
 * Most accessors are synchronized, create their object on the first call and keep it in a field,
 * so later calls return the same object. Several parts read SensibillSDK.initializer only when
 * they are first built, so calling them before initialization fixes defaults or a null listener
 * for good. The draft and modified-receipt managers ask sensibillCore() for the user identifier
 * when they are first built, so they stay tied to whichever user had been started or restored at
 * that moment.
 */
package com.priverio.core;

import android.content.Context;
import android.os.Environment;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.analytic.DefaultAnalyticsTracker;
import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.core.data.provider.EmailDataProvider;
import com.priverio.core.data.provider.EmailDataProviderImpl;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.ExportsDataProviderImpl;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.FolderDataProviderImpl;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.ReceiptDataProviderImpl;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.data.provider.UserDataProviderImpl;
import com.priverio.core.module.ContextModule;
import com.priverio.core.module.NetworkModule;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.persistence.draftreceipt.DraftReceiptManagerImpl;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManager;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManagerImpl;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.persistence.session.SessionStoreImpl;
import com.priverio.core.notifications.ReminderNotificationJobService;
import com.priverio.core.receipt.upload.ReceiptUploadWorker;
import com.priverio.filesystem.FileSystemProvider;
import com.priverio.rest.api.EmailsApi;
import com.priverio.rest.api.ExportsApi;
import com.priverio.rest.api.FoldersApi;
import com.priverio.rest.api.LongPollingApi;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.rest.api.UsersApi;
import com.priverio.tokenprovider.TokenProvider;

import java.io.File;

import okhttp3.internal.io.FileSystem;

/**
 * The core component, written by hand in the form its callers use: a builder takes the context
 * and network modules, and each part is made on first use and kept.
 */
public final class DaggerCoreComponent implements CoreComponent {
    private final ContextModule contextModule;
    private final NetworkModule networkModule;
    /**
     * Created in sensibillCore(). The core is given this component, which is how it reaches the
     * token provider, network module, session store and user provider.
     */
    private SensibillCore core;
    private SessionStore sessionStore;
    private UserDataProvider userDataProvider;
    private FolderDataProvider folderDataProvider;
    private EmailDataProvider emailDataProvider;
    private ExportsDataProvider exportsDataProvider;
    private AnalyticsTracker analyticsTracker;
    /**
     * Kept apart from the controller so that injectService can hand it to the upload worker
     * directly. It stays null until draftReceiptController() has run.
     */
    private DraftReceiptManagerImpl draftReceiptManager;
    private DraftReceiptController draftReceiptController;
    private ModifiedReceiptManagerImpl modifiedReceiptManager;

    private DaggerCoreComponent(Builder builder) {
        this.contextModule = builder.contextModule;
        this.networkModule = builder.networkModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public synchronized SensibillCore sensibillCore() {
        if (core == null) {
            core = new SensibillCoreImpl(this);
        }
        return core;
    }

    @Override
    public TokenProvider tokenProvider() {
        // Not cached here: each call returns whatever the network module provides. The core's
        // start checks the result for null.
        return networkModule.provideTokenProvider();
    }

    @Override
    public Context context() {
        return contextModule.provideContext();
    }

    @Override
    public NetworkModule networkModule() {
        return networkModule;
    }

    @Override
    public synchronized SessionStore sessionStore() {
        if (sessionStore == null) {
            // Takes the configuration given at initialization, or a fresh FunctionalConfiguration
            // when there is no initializer or it holds no configuration. Because the store is kept
            // once made, a store created before initialization keeps that default afterwards.
            Initializer initializer = SensibillSDK.initializer;
            FunctionalConfiguration configuration = initializer == null ? null : initializer.getConfiguration();
            sessionStore = new SessionStoreImpl(configuration == null ? new FunctionalConfiguration() : configuration);
        }
        return sessionStore;
    }

    @Override
    public StorageDirectories storageDirectories() {
        // Builds a new anonymous object on each call, and each getter asks the context when it is
        // called. Context.getExternalFilesDir can return null when shared storage is unavailable.
        final Context context = context();
        return new StorageDirectories() {
            @Override
            public File getStorageDirectory() {
                return context.getFilesDir();
            }

            @Override
            public File getTemporaryDirectory() {
                return context.getCacheDir();
            }

            @Override
            public File getExposedDirectory() {
                return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }
        };
    }

    @Override
    public synchronized UserDataProvider userDataProvider() {
        if (userDataProvider == null) {
            Initializer initializer = SensibillSDK.initializer;
            // Calls sessionStore() and analyticsTracker(), which lock this same object. Java
            // monitors are reentrant, so these nested calls take the lock again instead of
            // deadlocking.
            userDataProvider = new UserDataProviderImpl(networkModule.create(UsersApi.class), sessionStore(),
                    analyticsTracker());
        }
        return userDataProvider;
    }

    @Override
    public synchronized FolderDataProvider folderDataProvider() {
        if (folderDataProvider == null) {
            folderDataProvider = new FolderDataProviderImpl(context(), networkModule.create(FoldersApi.class), sessionStore());
        }
        return folderDataProvider;
    }

    @Override
    public synchronized EmailDataProvider emailDataProvider() {
        if (emailDataProvider == null) {
            emailDataProvider = new EmailDataProviderImpl(networkModule.create(EmailsApi.class), networkModule.create(LongPollingApi.class));
        }
        return emailDataProvider;
    }

    @Override
    public synchronized ExportsDataProvider exportsDataProvider() {
        if (exportsDataProvider == null) {
            // Exports are given storageDirectories(), so exported files go to the directories of
            // the component's context.
            exportsDataProvider = new ExportsDataProviderImpl(networkModule.create(ExportsApi.class), storageDirectories());
        }
        return exportsDataProvider;
    }

    /** Takes the modules the component is made from. */
    public static final class Builder {
        private ContextModule contextModule;
        private NetworkModule networkModule;

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        /**
         * Fails at once when either module is missing, so contextModule and networkModule are
         * never null inside the component.
         */
        public CoreComponent build() {
            if (contextModule == null || networkModule == null) {
                throw new IllegalStateException("Both the context and the network module are needed");
            }
            return new DaggerCoreComponent(this);
        }
    }

    @Override
    public synchronized AnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) {
            // The listener is read from SensibillSDK.initializer only once. If the tracker is made
            // before initialization, or no listener was set, it drops every event, because
            // DefaultAnalyticsTracker forwards only to a non-null listener.
            Initializer initializer = SensibillSDK.initializer;
            analyticsTracker = new DefaultAnalyticsTracker(initializer == null ? null : initializer.getOnTrackEventListener());
        }
        return analyticsTracker;
    }

    @Override
    public ReceiptDataProvider receiptDataProvider() {
        // Unlike most accessors, this one is neither synchronized nor cached: each call builds a
        // new provider. The modified-receipt manager it is given is still the shared one.
        return new ReceiptDataProviderImpl(networkModule.create(ReceiptsApi.class), networkModule.create(LongPollingApi.class),
                fileSystem(), modifiedReceiptManager());
    }

    /** The receipt edits of the user the SDK was started for that the server has yet to take. */
    @Override
    public synchronized ModifiedReceiptManager modifiedReceiptManager() {
        if (modifiedReceiptManager == null) {
            // attachManager runs once, right after creation. The manager keeps the user identifier
            // the core holds at that moment, which is null if no start or restore has run yet.
            modifiedReceiptManager = new ModifiedReceiptManagerImpl(context(), sensibillCore().getUserIdentifier());
            modifiedReceiptManager.attachManager();
        }
        return modifiedReceiptManager;
    }

    /** Files the SDK keeps, such as captured images, are encrypted. */
    @Override
    public FileSystem fileSystem() {
        // Not cached: each call asks FileSystemProvider for the encrypted file system of the
        // context.
        return FileSystemProvider.getEncryptedFileSystem(context());
    }

    /** The drafts of the user the SDK was started for. */
    @Override
    public synchronized DraftReceiptController draftReceiptController() {
        if (draftReceiptController == null) {
            // The manager goes into its own field so that injectService can use it. The controller
            // pairs it with a new receiptDataProvider().
            draftReceiptManager = new DraftReceiptManagerImpl(context(), sensibillCore().getUserIdentifier());
            draftReceiptManager.attachManager();
            draftReceiptController = new DraftReceiptController(draftReceiptManager, receiptDataProvider());
        }
        return draftReceiptController;
    }

    @Override
    public void injectService(ReceiptUploadWorker worker) {
        worker.mDraftReceiptController = draftReceiptController();
        worker.mReceiptDataProvider = receiptDataProvider();
        worker.mAnalyticsTracker = analyticsTracker();
        worker.mFileSystem = fileSystem();
        // This read depends on the draftReceiptController() call above, which sets
        // draftReceiptManager the first time it runs. Moved ahead of that call, it would give the
        // worker null.
        worker.mDraftReceiptManager = draftReceiptManager;
    }

    @Override
    public void injectService(ReminderNotificationJobService service) {
        // The reminder job gets only the session store.
        service.mSessionStore = sessionStore();
    }
}
