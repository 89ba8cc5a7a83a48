/*
 * Mutable holder, with public fields, for one row of the error receipts list: a date string, a
 * header flag, the start and size of its section, an optional draft receipt and another position
 * index. The constructor copies its arguments unchecked, so nothing stops a header row from
 * carrying a receipt.
 */
package com.priverio.ui.utilities.helperclasses;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.core.persistence.draftreceipt.DraftReceipt;

public class SBErrorReceiptLineItem {

    /**
     * A single item of the error receipts list; it is either a date header
     * or a line holding a draft receipt.
     */

    public boolean mIsHeader;
    public String mSBReceiptLineItemDate;
    public int mSectionFirstPosition;
    public int mSectionItemCount;
    public int mActualReceiptItemPosition;
    public DraftReceipt mReceipt;

    public String getSBReceiptLineItemDate() {
        return mSBReceiptLineItemDate;
    }

    public void setSBReceiptLineItemDate(String sbReceiptLineItemDate) {
        mSBReceiptLineItemDate = sbReceiptLineItemDate;
    }

    public int getSectionItemCount() {
        return mSectionItemCount;
    }

    public void setSectionItemCount(int sectionItemCount) {
        mSectionItemCount = sectionItemCount;
    }

    /**
     * Primitive parameters can never be null, so the null annotations on them have no effect; only
     * the receipt can be null.
     */
    public SBErrorReceiptLineItem(@NonNull String receiptLineItemDate,
                                  @NonNull boolean header,
                                  @NonNull int sectionFirstPosition,
                                  @NonNull int sectionItemCount,
                                  @Nullable DraftReceipt receipt,
                                  @Nullable int actualReceiptItemPosition) {
        mSBReceiptLineItemDate = receiptLineItemDate;
        mIsHeader = header;
        mSectionItemCount = sectionItemCount;
        mSectionFirstPosition = sectionFirstPosition;
        mReceipt = receipt;
        mActualReceiptItemPosition = actualReceiptItemPosition;
    }

    @Override
    public String toString() {
        // Leaves out the receipt and mActualReceiptItemPosition, and ends with a newline so a
        // printed list shows one item per line.
        return "{" + mSBReceiptLineItemDate + " isHeader: " + mIsHeader + " sectionFirstPosition: " + mSectionFirstPosition + " sectionItemCount: " + mSectionItemCount + "}\n";
    }
}
