package com.priverio.core.persistence.draftreceipt;

/** Whether a draft waits in the upload queue; stored by ordinal, so the order stays. */
public enum QueueState {
    UNKNOWN,
    QUEUED,
    DEQUEUED
}
