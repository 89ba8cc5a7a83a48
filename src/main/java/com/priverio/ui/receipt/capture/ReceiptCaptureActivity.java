/*
 * Sits between the caller and the camera screen. onSafeCreate injects its fields and launches the
 * camera once; onActivityResult turns the returned images into draft receipts, sets the result and
 * finishes. Each image goes to its own new file in the storage directory through the injected
 * FileSystem. It is then registered with the draft controller together with any external
 * transaction id, and upload starts once the controller returns a real draft id.
 */
package com.priverio.ui.receipt.capture;

import android.content.Intent;
import android.os.Bundle;

import com.priverio.capture.activities.SensibillCapture;
import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.core.receipt.upload.ReceiptUploadWorker;
import com.priverio.interfaces.CapturedImage;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.processing.ReceiptProcessingActivity;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import app.core.ExceptionLogger;
import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * The capture flow that {@link ReceiptCaptureActivityBuilder} starts: opens the camera screen the
 * manifest names under {@link ReceiptCaptureConstants#SENSIBILL_METADATA_CAPTURE_KEY} with the
 * builder's options, keeps each image it returns as an encrypted draft receipt and has
 * {@link ReceiptUploadWorker} upload it.
 */
public class ReceiptCaptureActivity extends SBBaseActivity {
    @Inject
    protected DraftReceiptController mDraftReceiptController;
    @Inject
    protected FileSystem mFileSystem;
    @Inject
    protected StorageDirectories mStorage;
    @Inject
    protected AnalyticsTracker mAnalyticsTracker;

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        // Injection runs before the saved-state check so the fields are also filled after
        // recreation, when the camera's result may still arrive.
        UiDaggerWrapper.getComponent().injectActivity(this);
        // After recreation the camera was already started; launching again would open a second
        // camera screen.
        if (savedInstanceState != null) {
            return;
        }
        Intent[] cameras = QueryIntentHelper.Companion.queryIntentsWithMetaData(this,
                ReceiptCaptureConstants.SENSIBILL_METADATA_CAPTURE_KEY);
        // With no screen declaring the metadata key there is nothing to launch. The flow ends
        // without setting a result, which the caller sees as canceled.
        if (cameras.length == 0) {
            ExceptionLogger.logError("No capture activity is declared");
            finish();
            return;
        }
        // The builder's keys, and the mode's enum name, are turned into the camera screen's.
        Intent extras = getIntent();
        String mode = extras.getStringExtra(ReceiptCaptureConstants.EXTRA_CAPTURE_MODE);
        // Only the first matching screen is used. The adjustment flag is read under the camera
        // screen's own key, and a capitalised mode name is sent lower-cased.
        Intent camera = cameras[0]
                .putExtra(SensibillCapture.EXTRA_MAX_IMAGES, extras.getIntExtra(ReceiptCaptureConstants.EXTRA_IMAGES_LIMIT,
                        ReceiptCaptureConstants.DEFAULT_IMAGES_LIMIT))
                .putExtra(SensibillCapture.EXTRA_DEFAULT_CAPTURE_MODE, mode == null
                        ? ReceiptCaptureConstants.DEFAULT_DEFAULT_CAPTURE_MODE : mode.toLowerCase(Locale.ROOT))
                .putExtra(SensibillCapture.EXTRA_ADJUSTMENT_ENABLED, extras.getBooleanExtra(SensibillCapture.EXTRA_ADJUSTMENT_ENABLED,
                        ReceiptCaptureConstants.DEFAULT_ADJUSTMENT_ENABLED))
                .putExtra(SensibillCapture.EXTRA_USE_MODE_SUMMARY_ONBOARDING, extras.getBooleanExtra(
                        ReceiptCaptureConstants.EXTRA_USE_MODE_SUMMARY_ONBOARDING,
                        ReceiptCaptureConstants.DEFAULT_USE_MODE_SUMMARY_ONBOARDING));
        startActivityForResult(camera, ReceiptCaptureConstants.REQUEST_CAPTURE_RECEIPT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera's result is handled here.
        if (requestCode != ReceiptCaptureConstants.REQUEST_CAPTURE_RECEIPT) {
            return;
        }
        Serializable images = data == null ? null : data.getSerializableExtra(SensibillCapture.Result.RESULT_IMAGES);
        // Needs RESULT_OK and an array of images; a missing extra or any other type counts as
        // canceled. Each element is cast to CapturedImage, so the array must hold only those.
        if (resultCode == RESULT_OK && images instanceof Object[]) {
            String transactionId = getIntent().getStringExtra(ReceiptCaptureConstants.EXTRA_EXTERNAL_ACCOUNT_TRANSACTION_ID);
            List<String> paths = new ArrayList<>();
            for (Object image : (Object[]) images) {
                String path = saveAndUpload((CapturedImage) image, transactionId);
                // Images that fail to save are skipped and the rest still count; for example, two
                // of three saved gives two paths.
                if (path != null) {
                    paths.add(path);
                }
            }
            // OK is returned even if every image failed to save, as long as the camera returned OK
            // with an array.
            setResult(RESULT_OK);
            // With the builder's show-processing flag, the kept receipts' processing is shown next.
            if (!paths.isEmpty() && getIntent().getBooleanExtra(ReceiptCaptureConstants.EXTRA_SHOW_PROCESSING,
                    ReceiptCaptureConstants.DEFAULT_SHOW_PROCESSING)) {
                startActivity(ReceiptProcessingActivity.newIntent(this, paths.toArray(new String[0])));
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes on both paths, so this screen never stays after the camera.
        finish();
    }

    /** Keeps the image, encrypted, as a new draft receipt and starts its upload; returns its path, or null. */
    private String saveAndUpload(CapturedImage image, String transactionId) {
        // A random name per image, so images from one capture never overwrite each other.
        File file = new File(mStorage.getStorageDirectory(), "draft-" + UUID.randomUUID() + ".jpg");
        // try-with-resources closes the source and the sink. Closing the sink flushes its buffer,
        // so the whole image is in the file before the draft is added.
        try (BufferedSource source = image.getImageBuffer(this); BufferedSink sink = Okio.buffer(mFileSystem.sink(file))) {
            sink.writeAll(source);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            // No draft is added and no upload starts for this image.
            return null;
        }
        // The image data is released only once its bytes are on disk.
        image.clearImageData();
        long draftId = mDraftReceiptController.addDraftReceipt(file.getPath(), transactionId);
        // -1 marks a draft the controller did not add, so no upload starts. The path is still
        // returned, and processing is still shown for it.
        if (draftId != -1L) {
            ReceiptUploadWorker.Companion.startDirectDraftReceiptUpload(draftId);
        }
        return file.getPath();
    }
}
