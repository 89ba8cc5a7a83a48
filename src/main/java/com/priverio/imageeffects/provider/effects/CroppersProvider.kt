/*
 * Chooses the bitmap cropper, preferring the OpenCV cropper when that library is reported present
 * and supplies one.
 */
package com.priverio.imageeffects.provider.effects

import android.content.Context

import com.priverio.cropper.BasicBitmapCropper
import com.priverio.cropper.BitmapCropper
import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider

class CroppersProvider {
    companion object {
        fun getCropper(context: Context): BitmapCropper {
            if (ImageProcessingLibrariesProvider.isOpenCVImported(context)) {
                ImageProcessingLibrariesProvider.getOpenCVBitmapCropper(context)
                    ?.let { return it }
            }
            // Reached when OpenCV is absent or its cropper is null, so a cropper is always
            // returned.
            return BasicBitmapCropper.getInstance()
        }
    }
}
