package com.priverio.ui.receipt.capture;

import android.os.Bundle;

import com.priverio.ui.utilities.base.SBBaseActivity;

/**
 * The capture flow that {@link ReceiptCaptureActivityBuilder} starts. Only its name is given
 * here, for the folder screens' feedback dialogs that build its intent; the capture area
 * writes the flow itself.
 */
public class ReceiptCaptureActivity extends SBBaseActivity {
    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        finish();
    }
}
