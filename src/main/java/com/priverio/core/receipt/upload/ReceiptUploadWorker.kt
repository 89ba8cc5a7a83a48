/*
 * Uploads draft receipt images as a WorkManager job, then polls the server until each receipt
 * settles and sends any user-entered metadata afterwards. doWork reads the input data and either
 * handles one draft by id or every pending draft from the controller, passing each through
 * processPendingReceipt. A successful upload leads to startActiveListening, which long-polls and
 * calls itself again while the draft is still pending. The draft controller is the shared state:
 * callbacks update it and then reread it. Any change is pushed to registered listeners and
 * analytics through notifyListeners.
 */
package com.priverio.core.receipt.upload

import android.content.Context
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.ExceptionLogger
import com.priverio.core.CoreDaggerWrapper
import com.priverio.core.analytic.AnalyticsEvent
import com.priverio.core.analytic.AnalyticsTracker
import com.priverio.core.analytic.TransactionEvent
import com.priverio.core.data.provider.ReceiptDataProvider
import com.priverio.core.persistence.draftreceipt.DraftReceipt
import com.priverio.core.persistence.draftreceipt.DraftReceiptChangedListener
import com.priverio.core.persistence.draftreceipt.DraftReceiptController
import com.priverio.core.persistence.draftreceipt.DraftReceiptManager
import com.priverio.core.persistence.draftreceipt.DraftReceiptState
import com.priverio.rest.SBError
import com.priverio.rest.model.PrivateMetaData
import com.priverio.rest.model.ReceiptStatus
import com.priverio.rest.model.SharedMetaData
import com.priverio.rest.network.Callback
import com.priverio.rest.network.HttpResponse
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import okhttp3.internal.io.FileSystem

/**
 * Runs on a WorkManager background thread; all injected fields are set in init, before doWork can
 * run.
 */
class ReceiptUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    @Inject
    lateinit var mDraftReceiptController: DraftReceiptController
    @Inject
    lateinit var mReceiptDataProvider: ReceiptDataProvider
    @Inject
    lateinit var mAnalyticsTracker: AnalyticsTracker
    @Inject
    lateinit var mFileSystem: FileSystem
    @Inject
    lateinit var mDraftReceiptManager: DraftReceiptManager

    /**
     * If injection fails, the error is logged and the lateinit fields stay unset; doWork checks
     * two of them and notifyListeners checks the analytics pair, so a missing component is handled
     * instead of throwing.
     */
    init {
        try {
            CoreDaggerWrapper.getComponent().injectService(this)
        } catch (e: IllegalStateException) {
            ExceptionLogger.logException(e)
        }
    }

    override fun doWork(): Result {
        // Returning retry lets WorkManager reschedule the job, by which time the dependency graph
        // may be ready.
        if (!this::mDraftReceiptController.isInitialized) {
            ExceptionLogger.logError("ReceiptUploadWorker: Draft Receipt Controller is not initialized")
            return Result.retry()
        }

        if (!this::mReceiptDataProvider.isInitialized) {
            ExceptionLogger.logError("ReceiptUploadWorker: Receipt Data Provider is not initialized")
            return Result.retry()
        }

        // Both keys are set by the companion starters; a request without them behaves as a bulk
        // upload, and a missing id reads as -1.
        val directUpload = inputData.getBoolean(DIRECT_DRAFT_RECEIPT_UPLOAD, false)
        val draftId = inputData.getLong(DRAFT_RECEIPT_ID, -1L)

        // The bulk path keeps a draft if it still lacks a transaction id, whatever its retry
        // count, or if it has fewer than MAX_PENDING_RECEIPT_RETRIES retries; for example, a draft
        // with a transaction id and 5 retries is dropped, while one with no transaction id and 7
        // retries is kept.
        if (!directUpload) {
            /* Doing a bulk upload so filter out only the ones we need to upload. */
            val pendingReceipts = mDraftReceiptController.pendingDraftReceipts.filter { pendingDraftReceipt ->
                pendingDraftReceipt.transactionId == null || pendingDraftReceipt.retries < MAX_PENDING_RECEIPT_RETRIES
            }
            processPendingReceipts(pendingReceipts, object : PendingReceiptUploadCallback {
                override fun onSuccess(draftReceiptId: Long) {
                    // The draft is reread from the controller so listeners see the state written
                    // during the upload.
                    notifyListeners(mDraftReceiptController.getDraftReceipt(draftReceiptId))
                    /* It isn't blocking */
                    startActiveListening(draftReceiptId)
                }

                override fun onFailure(draftReceiptId: Long?) {
                    draftReceiptId?.let { notifyListeners(mDraftReceiptController.getDraftReceipt(it)) }
                }
            })
        } else {
            // -1 is the default returned when DRAFT_RECEIPT_ID is absent, so a direct request
            // without an id does nothing and still reports success.
            if (draftId != -1L) {
                val draftReceipt = mDraftReceiptController.getDraftReceipt(draftId)
                processPendingReceipt(draftReceipt, object : PendingReceiptUploadCallback {
                    override fun onSuccess(draftReceiptId: Long) {
                        /* It isn't blocking */
                        startActiveListening(draftReceiptId)
                    }

                    override fun onFailure(draftReceiptId: Long?) {
                        draftReceiptId?.let { notifyListeners(mDraftReceiptController.getDraftReceipt(it)) }
                    }
                })
                // Listeners hear about the draft right after processing is started; a null draft
                // is ignored by notifyListeners.
                notifyListeners(draftReceipt)
            }
        }
        // Success is returned once the calls have been started; the upload outcomes are recorded
        // in the controller through the callbacks, not in this Result.
        return Result.success()
    }

    /**
     * Start the upload process for the list of pending draft receipts to upload. Handle the
     * response back from the process
     *
     * @param pendingList the pending draft receipts to upload
     * @param callback callback when each draft receipt has finished processing
     */
    private fun processPendingReceipts(pendingList: List<DraftReceipt>, callback: PendingReceiptUploadCallback) {
        // Each draft is processed independently, and every outcome is forwarded unchanged to the
        // caller's callback, so one failure does not stop the rest of the list.
        for (pendingReceipt in pendingList) {
            processPendingReceipt(pendingReceipt, object : PendingReceiptUploadCallback {
                override fun onSuccess(draftReceiptId: Long) {
                    callback.onSuccess(draftReceiptId)
                }

                override fun onFailure(draftReceiptId: Long?) {
                    callback.onFailure(draftReceiptId)
                }
            })
        }
    }

    private fun processPendingReceipt(draftReceipt: DraftReceipt?, pendingReceiptCallback: PendingReceiptUploadCallback) {
        // A missing draft is reported with a null id, which the callers' onFailure handlers skip.
        if (draftReceipt == null) {
            pendingReceiptCallback.onFailure(null)
            return
        }

        // The File is only used by the upload branch; drafts that already have a transaction id
        // never touch it.
        val imageFile = File(draftReceipt.imagePath)

        /* If we aren't pending the image upload don't attempt to send the request */
        if (TextUtils.isEmpty(draftReceipt.transactionId)) {
            // TODO: THIS ISN'T BLOCKING
            try {
                mReceiptDataProvider.uploadReceiptImage(imageFile, PrivateMetaData(draftReceipt.externalAccountTransactionId), object : Callback<ReceiptStatus> {
                    override fun onResponse(response: HttpResponse<ReceiptStatus>?) {
                        val receipt = response?.responseObject
                        receipt?.let {
                            updateDraftStatus(it, draftReceipt.id)
                            // Metadata is sent only when the controller returns a non-empty value
                            // for the new transaction and the server status carries a non-empty
                            // id.
                            if (!TextUtils.isEmpty(mDraftReceiptController.onTransactionCreated(draftReceipt.id, it))
                                && !TextUtils.isEmpty(it.id)) {
                                /* Send any metadata to the platform. */
                                processAdditionalDraftReceiptInfo(draftReceipt)
                            }
                        }
                        // Success is reported even when the response or its body is null, so
                        // active listening starts and decides from the stored draft what to do
                        // next.
                        pendingReceiptCallback.onSuccess(draftReceipt.id)
                    }

                    override fun onFailure(error: SBError?) {
                        // Marking the draft failed before notifying the caller lets the onFailure
                        // handlers read the failed state when they reread the draft.
                        mDraftReceiptController.onDraftReceiptFailed(draftReceipt.id, false)
                        pendingReceiptCallback.onFailure(draftReceipt.id)
                    }

                    override fun runOnUiThread(): Boolean {
                        return false
                    }
                })
            } catch (ex: IOException) {
                // IOException and NullPointerException are handled the same way: report failure,
                // log, and mark the draft failed without retrying.
                pendingReceiptCallback.onFailure(draftReceipt.id)
                ExceptionLogger.logException(ex)
                mDraftReceiptController.onDraftReceiptFailed(draftReceipt.id, false)
            } catch (e: NullPointerException) {
                pendingReceiptCallback.onFailure(draftReceipt.id)
                ExceptionLogger.logException(e)
                mDraftReceiptController.onDraftReceiptFailed(draftReceipt.id, false)
            }
        } else {
            // A draft that already has a transaction id skips the upload and goes straight to
            // success, so the caller resumes polling for it.
            pendingReceiptCallback.onSuccess(draftReceipt.id)
        }
    }

    /**
     * Currently, only the meta data (user added properties) needs additional information. If that
     * information exists add it in another api call.
     *
     * @param draftReceipt the draft receipt
     */
    private fun processAdditionalDraftReceiptInfo(draftReceipt: DraftReceipt?) {
        // Needs a server receipt id to address the update, and at least one of expense type, note
        // or folders; a draft with only a star set is not sent.
        if (draftReceipt != null && !TextUtils.isEmpty(draftReceipt.receiptId) && doesDraftHaveMetaData(draftReceipt)) {
            val metaData = SharedMetaData.buildMetadata(
                draftReceipt.getExpenseType(),
                draftReceipt.getNote(),
                SharedMetaData.getFoldersIds(draftReceipt.getFolders()),
                draftReceipt.getStarred()
            )
            /** TODO: THIS ISN'T BLOCKING */
            mReceiptDataProvider.updateMetadata(draftReceipt.receiptId, metaData, null, true).enqueue(object : Callback<JsonObject> {
                override fun onResponse(response: HttpResponse<JsonObject>?) {
                    // On response, whatever its content, the draft is marked completed.
                    mDraftReceiptController.onDraftReceiptCompleted(draftReceipt.id)
                }

                override fun onFailure(error: SBError?) {
                    ExceptionLogger.logError(error?.message)
                    mDraftReceiptController.onReceiptFailedToUpdateMetadata(draftReceipt.id)
                }

                override fun runOnUiThread(): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Start listening for updates from the server about this receipt that has been uploaded.
     *
     * @param draftReceiptId the id of the receipt
     */
    private fun startActiveListening(draftReceiptId: Long?) {
        // A null id is ignored. Each call rereads the draft, so the branch chosen reflects the
        // latest stored state.
        draftReceiptId?.let { draftId ->
            val draftReceipt = mDraftReceiptController.getDraftReceipt(draftId)
            // Polling starts only when a transaction id exists and the draft is not in ERROR.
            if (draftReceipt.transactionId != null && draftReceipt.state !== DraftReceiptState.ERROR) {
                /* Start listening to longpolling if we do have a transaction id */
                mReceiptDataProvider.getReceiptLongPolling(draftReceipt.transactionId).enqueue(object : Callback<ReceiptStatus> {
                    override fun onResponse(response: HttpResponse<ReceiptStatus>?) {
                        if (response != null) {
                            // The controller stores the new status first, and the draft is then
                            // reread so the state checks below see the stored result.
                            mDraftReceiptController.updateDraftReceiptFromReceiptStatus(draftId, response)

                            val newDraftReceipt = mDraftReceiptController.getDraftReceipt(draftId)
                            notifyListeners(newDraftReceipt)
                            // PENDING and PENDING_META_DATA mean the server is still working, so
                            // another long-poll request is started.
                            if (newDraftReceipt?.state == DraftReceiptState.PENDING
                                || newDraftReceipt?.state == DraftReceiptState.PENDING_META_DATA) {
                                /* Loop until the draft receipt is complete. */
                                startActiveListening(draftId)
                            } else if (newDraftReceipt?.state == DraftReceiptState.COMPLETED
                                || newDraftReceipt?.state == DraftReceiptState.CREATED) {
                                // COMPLETED and CREATED both count as done; metadata goes out only
                                // once a server receipt id is known.
                                mDraftReceiptController.onDraftReceiptCompleted(newDraftReceipt.id)
                                if (newDraftReceipt.receiptId != null) {
                                    /* Send any metadata (expense type, note, folders, starred). */
                                    processAdditionalDraftReceiptInfo(newDraftReceipt)
                                } else {
                                    // Without a receipt id yet, the receipt is requested using the
                                    // id from this status response and polling continues until it
                                    // arrives.
                                    mDraftReceiptController.getReceipt(draftReceipt.id, response.responseObject.id)
                                    /* Loop until the receipt is available. */
                                    startActiveListening(draftId)
                                }
                            } else if (newDraftReceipt?.state == DraftReceiptState.ERROR) {
                                // An ERROR state is recorded as a failure; no further polling
                                // follows.
                                mDraftReceiptController.onDraftReceiptFailed(newDraftReceipt.id, false)
                            }
                        }
                    }

                    override fun onFailure(error: SBError?) {
                        ExceptionLogger.logError(error?.message)
                        // The draft snapshot read before the request is sent to listeners, not a
                        // reread one.
                        notifyListeners(draftReceipt)
                    }

                    override fun runOnUiThread(): Boolean {
                        return false
                    }
                })
            } else if (draftReceipt.transactionId == null && draftReceipt.state === DraftReceiptState.PENDING &&
                draftReceipt.retries < MAX_PENDING_RECEIPT_RETRIES) {
                /* Without a transaction id, mark this attempt as failed and listen again
                 * while the retry limit has not been reached. */
                notifyListeners(draftReceipt)
                // The draft is marked failed and the method calls itself, rereading the draft;
                // this repeats only while the draft still has no transaction id, is still PENDING
                // and has fewer than MAX_PENDING_RECEIPT_RETRIES retries.
                mDraftReceiptController.onDraftReceiptFailed(draftId, false)
                startActiveListening(draftReceipt.id)
            } else {
                // Any other state, such as ERROR or a transaction id with retries exhausted, only
                // notifies listeners.
                notifyListeners(draftReceipt)
            }
        }
    }

    /**
     * Converts the server status to a draft state, stores it through the manager, and returns the
     * draft as reread from the controller.
     */
    private fun updateDraftStatus(receipt: ReceiptStatus, draftId: Long): DraftReceipt? {
        val status = ReceiptStatusConverter.convertToDraftStatus(receipt)
        mDraftReceiptManager.updateState(draftId, status)
        return mDraftReceiptController.getDraftReceipt(draftId)
    }

    private fun notifyListeners(draftReceipt: DraftReceipt?) {
        // Null drafts, for example an id the controller no longer knows, are ignored.
        if (draftReceipt == null) return

        MasterDraftReceiptStatusListener.notifyChildren(draftReceipt)
        // Analytics is skipped when injection did not set the tracker or the file system, while
        // listeners are still notified.
        if (this::mAnalyticsTracker.isInitialized && this::mFileSystem.isInitialized) {
            val event: AnalyticsEvent = TransactionEvent()
            mAnalyticsTracker.trackEvent(event, TransactionEvent.buildMap(draftReceipt, mFileSystem))
        }
    }

    private fun doesDraftHaveMetaData(draftReceipt: DraftReceipt): Boolean {
        val tmpTypeName = draftReceipt.getExpenseType()
        val tmpNote = draftReceipt.getNote()
        val folders = draftReceipt.getFolders()
        // Starred is not considered, so it never triggers a metadata update by itself.
        return !TextUtils.isEmpty(tmpTypeName) || !TextUtils.isEmpty(tmpNote) || !folders.isEmpty()
    }

    /**
     * One listener registry for the whole process, shared by every worker run; the concurrent
     * queue lets listeners be added or removed while a callback thread iterates over it.
     */
    private object MasterDraftReceiptStatusListener {
        private val mListeners = ConcurrentLinkedQueue<DraftReceiptChangedListener>()

        fun addDraftReceiptStatusListener(listener: DraftReceiptChangedListener) {
            mListeners.add(listener)
        }

        fun removeDraftReceiptStatusListener(listener: DraftReceiptChangedListener) {
            mListeners.remove(listener)
        }

        fun notifyChildren(draftReceipt: DraftReceipt) {
            for (listener in mListeners) {
                // Each listener sees only the draft whose id matches its own draftId.
                if (listener.draftId == draftReceipt.id) {
                    listener.onDraftReceiptChanged(draftReceipt)
                }
            }
        }
    }

    /**
     * Callers must treat a null id in onFailure as a draft that could not be loaded.
     */
    interface PendingReceiptUploadCallback {
        /**
         * The pending receipt was successfully uploaded.
         *
         * @param draftReceiptId the draft receipt id specifying which receipt was uploaded
         */
        fun onSuccess(draftReceiptId: Long)

        /**
         * Something failed uploading the pending receipt
         *
         * @param draftReceiptId the draft receipt id specifying which receipt failed
         */
        fun onFailure(draftReceiptId: Long?)
    }

    /**
     * The two string keys tie the starters below to what doWork reads from inputData.
     */
    companion object {
        const val DIRECT_DRAFT_RECEIPT_UPLOAD = "DIRECT_DRAFT_RECEIPT_UPLOAD"
        const val DRAFT_RECEIPT_ID = "DRAFT_RECEIPT_ID"
        /**
         * Caps both the bulk filter and the no-transaction-id retry loop in startActiveListening.
         */
        private const val MAX_PENDING_RECEIPT_RETRIES = 5

        /**
         * Enqueues a one-time job for a single draft that runs only while a network connection is
         * available.
         */
        fun startDirectDraftReceiptUpload(draftId: Long) {
            ExceptionLogger.logMessage("Start Direct Draft Upload")
            val directUploadData = Data.Builder()
                .putLong(DRAFT_RECEIPT_ID, draftId)
                .putBoolean(DIRECT_DRAFT_RECEIPT_UPLOAD, true)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val directUploadRequest = OneTimeWorkRequest.Builder(ReceiptUploadWorker::class.java).setInputData(directUploadData).setConstraints(constraints).build()
            WorkManager.getInstance().enqueue(directUploadRequest)
        }

        /**
         * Enqueues a one-time bulk job with the same network constraint; doWork then chooses which
         * pending drafts to send.
         */
        fun startPendingDraftReceiptsUpload() {
            val directUploadData = Data.Builder()
                .putBoolean(DIRECT_DRAFT_RECEIPT_UPLOAD, false)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val directUploadRequest =
                OneTimeWorkRequest.Builder(ReceiptUploadWorker::class.java).setInputData(directUploadData).setConstraints(constraints).build()
            WorkManager.getInstance().enqueue(directUploadRequest)
        }

        /**
         * Listeners stay registered in the shared object until they are removed here, across all
         * worker runs.
         */
        fun addOnDraftReceiptChangedListener(listener: DraftReceiptChangedListener) {
            MasterDraftReceiptStatusListener.addDraftReceiptStatusListener(listener)
        }

        fun removeDraftReceiptChangedListener(listener: DraftReceiptChangedListener) {
            MasterDraftReceiptStatusListener.removeDraftReceiptStatusListener(listener)
        }
    }
}
