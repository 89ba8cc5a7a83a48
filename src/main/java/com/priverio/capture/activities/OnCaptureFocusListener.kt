/*
 * Handles a manual capture once focus completes. It blocks further captures and stores the preview
 * bitmap and the activity's image bytes in the shared ImageCapturedController. Then, on the UI
 * thread, it shows captured feedback and logs a manual-capture event.
 */
package com.priverio.capture.activities

import android.graphics.Bitmap

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import com.priverio.capture.accessibility.CaptureFeedback
import com.priverio.capture.callback.PhotoReelButtonListener
import com.priverio.capture.controllers.ImageCapturedController
import com.priverio.capture.listeners.OnFocusListener
import com.priverio.capture.utils.GenericBitmapUtil

internal class OnCaptureFocusListener(private val activity: BaseCameraActivity) :
    OnFocusListener {

    override fun onFocus() {
        activity.mIsSafeToTakePicture = false

        // With the adjustment feature on, only a grey-scale secondary copy is kept, and the manual
        // preview opens. Otherwise, the grey-scale copy becomes the primary image and the colour
        // bitmap the secondary, swiping is disabled, and the reel button updates through the
        // callback.
        if (activity.mAdjustmentFeature) {
            activity.displayShutterEffect(false)
            ImageCapturedController.getInstance().addSecondaryBitmap(
                GenericBitmapUtil.createGreyScaleBitmap(activity.mPreviewWindow.bitmap), true
            )
            ImageCapturedController.getInstance().addByteArray(activity.mImageAsData)

            activity.displayManualCapturePreview()
        } else {
            activity.mOverlayViewGroupController.setSwipeEnabled(false)
            activity.displayShutterEffect(true)
            ImageCapturedController.getInstance()
                .addPrimaryBitmap(GenericBitmapUtil.createGreyScaleBitmap(activity.mPreviewWindow.bitmap),
                    object : PhotoReelButtonListener {
                        // Receives the reel thumbnail and the badge text to show on the image
                        // preview button.
                        override fun onNewInfoReady(bitmap: Bitmap?, badgeText: String) {
                            activity.updateImagePreviewButton(bitmap, badgeText, true)
                        }
                    }
                )
            ImageCapturedController.getInstance()
                .addSecondaryBitmap(activity.mPreviewWindow.bitmap, false)
            ImageCapturedController.getInstance().addByteArray(activity.mImageAsData)
        }

        activity.runOnUiThread {
            CaptureFeedback.showFeedbackToast(activity, CaptureFeedback.State.CAPTURED, true)
            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvent.MANUAL_CAPTURE)
        }
    }
}
