package com.priverio.ui.receipt.controllers.editreceipt;

import android.content.Context;
import android.content.Intent;

import com.priverio.ui.utilities.base.SBBaseActivity;

/**
 * The receipt edit screen's starter and result. The screen itself is not in this code, and no row
 * offers an edit, so nothing starts it.
 */
public abstract class EditReceiptActivity extends SBBaseActivity {
    private static final String EXTRA_RECEIPT_ID = "receipt_id";
    private static final String EXTRA_SAVED = "saved";

    public static Intent newIntent(Context context, String receiptId, boolean newReceipt, String folderId,
                                   EditMode editMode, String transactionId) {
        return new Intent(context, EditReceiptActivity.class).putExtra(EXTRA_RECEIPT_ID, receiptId);
    }

    public static boolean wasSaved(Intent data) {
        return data != null && data.getBooleanExtra(EXTRA_SAVED, false);
    }

    public static String getReceiptIdFrom(Intent data) {
        return data.getStringExtra(EXTRA_RECEIPT_ID);
    }
}
