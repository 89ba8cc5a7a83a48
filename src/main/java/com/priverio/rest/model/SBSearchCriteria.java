package com.priverio.rest.model;

import java.util.List;

/** Selects receipts by id or by their folders. */
public class SBSearchCriteria {
    private List<String> receiptIDs;
    private SharedMetaData sharedMetaData;

    public SBSearchCriteria withReceiptIDs(List<String> receiptIDs) {
        this.receiptIDs = receiptIDs;
        return this;
    }

    public SBSearchCriteria withSharedMetaData(SharedMetaData sharedMetaData) {
        this.sharedMetaData = sharedMetaData;
        return this;
    }

    /** Selects receipts by the folders they are in. */
    public static class SharedMetaData {
        private List<String> folders;

        public SharedMetaData withFolders(List<String> folders) {
            this.folders = folders;
            return this;
        }
    }
}
