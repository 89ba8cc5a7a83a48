package com.priverio.core.persistence.draftreceipt;

/** Where a draft's upload stands; stored by ordinal, so the order stays. */
public enum DraftReceiptState {
    PENDING,
    PENDING_META_DATA,
    COMPLETED,
    CREATED,
    ERROR
}
