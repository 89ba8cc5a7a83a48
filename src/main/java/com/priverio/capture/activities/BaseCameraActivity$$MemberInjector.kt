/*
 * Fills the activity's cropper and gallery fields from the given injection scope; the factory
 * calls this right after it constructs the activity.
 */
package com.priverio.capture.activities

import com.priverio.cropper.BitmapCropper
import com.priverio.gallery.Gallery

import app.core.FieldInjector
import app.core.InjectionScope

class `BaseCameraActivity$$MemberInjector` : FieldInjector<BaseCameraActivity> {
    override fun inject(activity: BaseCameraActivity, scope: InjectionScope) {
        activity.mBitmapCropper = scope.getInstance(BitmapCropper::class.java)
        activity.mGallery = scope.getInstance(Gallery::class.java)
    }
}
