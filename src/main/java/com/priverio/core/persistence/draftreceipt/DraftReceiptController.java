package com.priverio.core.persistence.draftreceipt;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.receipt.upload.ReceiptStatusConverter;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.network.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.ExceptionLogger;

/**
 * The signed-in user's draft receipts on their way to the receipt server: a captured image
 * becomes a pending draft, and the upload's answers move it on until the server has made the
 * receipt. Failed attempts are counted, so a draft is retried a limited number of times.
 */
public class DraftReceiptController {
    private final DraftReceiptManager mManager;
    private final ReceiptDataProvider mReceiptDataProvider;

    public DraftReceiptController(DraftReceiptManager manager, ReceiptDataProvider receiptDataProvider) {
        mManager = manager;
        mReceiptDataProvider = receiptDataProvider;
    }

    /** A new pending draft for the image at imagePath; its id, or -1 if it could not be stored. */
    public long addDraftReceipt(String imagePath, String externalAccountTransactionId) {
        DraftRowReceipt draft = new DraftRowReceipt();
        draft.setImagePath(imagePath);
        draft.setExternalAccountTransactionId(externalAccountTransactionId);
        draft.setState(DraftReceiptState.PENDING);
        return mManager.addDraftReceipt(draft) ? draft.getId() : -1L;
    }

    public DraftReceipt getDraftReceipt(long draftId) {
        return mManager.getReceipt(draftId);
    }

    /** The drafts the server has not made a receipt of yet. */
    public List<DraftReceipt> getPendingDraftReceipts() {
        List<DraftReceipt> pending = new ArrayList<>(mManager.getReceiptsByState(DraftReceiptState.PENDING, true));
        pending.addAll(mManager.getReceiptsByState(DraftReceiptState.PENDING_META_DATA, true));
        return pending;
    }

    /** Keeps the id of the receipt transaction the server opened for the draft, and gives it back. */
    public String onTransactionCreated(long draftId, ReceiptStatus status) {
        return mManager.updateTransactionId(draftId, status.getId()) ? status.getId() : null;
    }

    /** Counts a failed attempt; with error, the draft is given up. */
    public void onDraftReceiptFailed(long draftId, boolean error) {
        DraftReceipt draft = mManager.getReceipt(draftId);
        if (draft != null) {
            mManager.updateRetries(draftId, draft.getRetries() + 1);
        }
        if (error) {
            mManager.updateState(draftId, DraftReceiptState.ERROR);
        }
    }

    /** Removes the draft from the store. */
    public void deleteDraftReceipt(long draftId) {
        mManager.deleteById(draftId);
    }

    public void onDraftReceiptCompleted(long draftId) {
        mManager.updateState(draftId, DraftReceiptState.COMPLETED);
    }

    public void onReceiptFailedToUpdateMetadata(long draftId) {
        mManager.updateState(draftId, DraftReceiptState.PENDING_META_DATA);
    }

    /** Takes the transaction's state and, once there is one, its receipt's id. */
    public void updateDraftReceiptFromReceiptStatus(long draftId, HttpResponse<ReceiptStatus> response) {
        ReceiptStatus status = response.getResponseObject();
        if (status == null) {
            return;
        }
        mManager.updateState(draftId, ReceiptStatusConverter.convertToDraftStatus(status));
        if (status.getReceiptList() != null && !status.getReceiptList().isEmpty()) {
            mManager.updateReceiptId(draftId, status.getReceiptList().get(0).getId());
        }
    }

    /** Asks the server for the receipt of the draft's transaction and keeps its id. */
    public void getReceipt(long draftId, String transactionId) {
        try {
            HttpResponse<ReceiptStatus> response = mReceiptDataProvider.getReceiptLongPolling(transactionId).execute();
            if (response != null) {
                updateDraftReceiptFromReceiptStatus(draftId, response);
            }
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
    }
}
