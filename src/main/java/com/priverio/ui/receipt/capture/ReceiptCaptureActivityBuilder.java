/*
 * Collects launch options for ReceiptCaptureActivity in one Bundle and then copies them into an
 * explicit Intent. Callers get an instance from getBuilder, chain any of the with- methods in any
 * order, and finish with build. A second call to the same with- method overwrites the earlier
 * value under that key. Options that are never set are left out of the Intent, so whatever reads
 * them falls back to its own defaults.
 */
package com.priverio.ui.receipt.capture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priverio.capture.enums.CaptureMode;

public class ReceiptCaptureActivityBuilder {
    private Bundle mExtras;

    private ReceiptCaptureActivityBuilder() {
        mExtras = new Bundle();
    }

    public static ReceiptCaptureActivityBuilder getBuilder() {
        return new ReceiptCaptureActivityBuilder();
    }

    public ReceiptCaptureActivityBuilder withExternalAccountTransactionId(String id) {
        mExtras.putString(ReceiptCaptureConstants.EXTRA_EXTERNAL_ACCOUNT_TRANSACTION_ID, id);
        return this;
    }

    public ReceiptCaptureActivityBuilder withShowProcessing(boolean flag) {
        mExtras.putBoolean(ReceiptCaptureConstants.EXTRA_SHOW_PROCESSING, flag);
        return this;
    }

    public ReceiptCaptureActivityBuilder withExternalMetadata(ExternalMetadata metadata) {
        mExtras.putSerializable(ReceiptCaptureConstants.EXTRA_EXTERNAL_METADATA, metadata);
        return this;
    }

    public ReceiptCaptureActivityBuilder withNumberOfImages(int numberOfImages) {
        mExtras.putInt(ReceiptCaptureConstants.EXTRA_IMAGES_LIMIT, numberOfImages);
        return this;
    }

    public ReceiptCaptureActivityBuilder withAdjustmentFeature(boolean enabled) {
        // This key is written as a literal rather than a ReceiptCaptureConstants field, so any
        // code that reads the extra must use exactly this string.
        mExtras.putBoolean("com.priverio.intent.extra.EXTRA_ADJUSTMENT_ENABLED", enabled);
        return this;
    }

    /**
     * Set the default capture mode the capture flow is opened in
     */
    public ReceiptCaptureActivityBuilder withDefaultCaptureMode(CaptureMode captureMode) {
        // Stores the enum constant's name() string rather than the enum itself, so the mode
        // travels as a plain String extra; passing null throws NullPointerException here.
        mExtras.putString(ReceiptCaptureConstants.EXTRA_CAPTURE_MODE, captureMode.name());
        return this;
    }

    /**
     * Flag to enable/disable the mode summary onBoarding experience
     */
    public ReceiptCaptureActivityBuilder withModeSummaryOnboarding(boolean enabled) {
        mExtras.putBoolean(ReceiptCaptureConstants.EXTRA_USE_MODE_SUMMARY_ONBOARDING, enabled);
        return this;
    }

    public Intent build(Context context) {
        Intent intent = new Intent(context, ReceiptCaptureActivity.class);
        // putExtras copies the entries of the Bundle into the Intent, so later with- calls on this
        // builder do not change an Intent that was already built.
        intent.putExtras(mExtras);
        return intent;
    }
}
