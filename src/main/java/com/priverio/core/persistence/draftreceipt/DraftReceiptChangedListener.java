package com.priverio.core.persistence.draftreceipt;

/** Told of each change of the one draft receipt it watches. */
public interface DraftReceiptChangedListener {
    long getDraftId();

    void onDraftReceiptChanged(DraftReceipt draftReceipt);
}
