/*
 * Returns the OpenCV-backed image properties engine when that library is reported present and
 * supplies one.
 */
package com.priverio.imageeffects.provider.effects

import android.content.Context

import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider
import com.priverio.imageengine.engines.ImagePropertiesDetectorEngine

class ImagePropertiesProvider {
    companion object {
        fun getEngine(context: Context): ImagePropertiesDetectorEngine? {
            if (ImageProcessingLibrariesProvider.isOpenCVImported(context)) {
                ImageProcessingLibrariesProvider.getOpenCVPropertiesEngine(context)
                    ?.let { return it }
            }
            // Null means no engine is available; no fallback engine is tried, so callers must
            // handle it.
            return null
        }
    }
}
