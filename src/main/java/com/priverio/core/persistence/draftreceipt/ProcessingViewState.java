package com.priverio.core.persistence.draftreceipt;

/**
 * Where a receipt's processing stands, as a processing row shows it.
 */
public enum ProcessingViewState {
    UNKNOWN,
    PROCESSING,
    COMPLETE
}
