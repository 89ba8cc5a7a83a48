/*
 * Returns the Vision OCR text engine when ImageProcessingLibrariesProvider reports Vision present
 * and supplies one.
 */
package com.priverio.imageeffects.provider.effects

import android.content.Context

import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider
import com.priverio.imageengine.engines.OcrTextDetectorEngine

class OcrTextEngineProvider {
    companion object {
        fun getEngine(context: Context): OcrTextDetectorEngine? {
            if (ImageProcessingLibrariesProvider.isVisionImported(context)) {
                ImageProcessingLibrariesProvider.getVisionOcrTextEngine(context)
                    ?.let { return it }
            }
            // Null when Vision is absent or returns no engine; no other engine is tried.
            return null
        }
    }
}
