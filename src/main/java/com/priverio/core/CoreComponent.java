/*
 * An interface through which code reaches the SDK's shared objects. Its accessors return the core,
 * the network module and token provider, the session store, storage directories, the data
 * providers backed by REST APIs, the encrypted file system and the managers for drafts and
 * modified receipts. The two injectService methods work differently: they set fields on an object
 * that already exists instead of returning a part. CoreDaggerWrapper holds the instance in use,
 * and DaggerCoreComponent implements it.
 */
package com.priverio.core;

import android.content.Context;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.EmailDataProvider;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.module.NetworkModule;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManager;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.notifications.ReminderNotificationJobService;
import com.priverio.core.receipt.upload.ReceiptUploadWorker;
import com.priverio.tokenprovider.TokenProvider;

import okhttp3.internal.io.FileSystem;

/**
 * The SDK's parts for one initialisation, each made once: the core, its network, the session
 * store and the data providers the screens use.
 */
public interface CoreComponent {
    SensibillCore sensibillCore();

    TokenProvider tokenProvider();

    Context context();

    NetworkModule networkModule();

    SessionStore sessionStore();

    StorageDirectories storageDirectories();

    UserDataProvider userDataProvider();

    FolderDataProvider folderDataProvider();

    EmailDataProvider emailDataProvider();

    ExportsDataProvider exportsDataProvider();

    AnalyticsTracker analyticsTracker();

    ReceiptDataProvider receiptDataProvider();

    FileSystem fileSystem();

    DraftReceiptController draftReceiptController();

    ModifiedReceiptManager modifiedReceiptManager();

    /**
     * Field injection: the worker is handed in already built, and this fills its draft, receipt,
     * analytics and file system fields.
     */
    void injectService(ReceiptUploadWorker worker);

    void injectService(ReminderNotificationJobService service);
}
