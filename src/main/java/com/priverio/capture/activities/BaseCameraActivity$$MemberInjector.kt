package com.priverio.capture.activities

import com.priverio.cropper.BitmapCropper
import com.priverio.gallery.Gallery

import app.core.bhx
import app.core.bhy

class `BaseCameraActivity$$MemberInjector` : bhx<BaseCameraActivity> {
    /**
     * The activity's cropper and gallery fields stay unset until this runs.
     */
    override fun inject(activity: BaseCameraActivity, scope: bhy) {
        activity.mBitmapCropper = scope.getInstance(BitmapCropper::class.java)
        activity.mGallery = scope.getInstance(Gallery::class.java)
    }
}
