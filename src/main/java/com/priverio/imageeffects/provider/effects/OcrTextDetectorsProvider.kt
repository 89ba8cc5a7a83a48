/*
 * Collects the OCR text detectors available at runtime, which here come only from Vision when
 * ImageProcessingLibrariesProvider reports it present.
 */
package com.priverio.imageeffects.provider.effects

import android.content.Context

import com.priverio.detector.detectors.ImageDetector
import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider

class OcrTextDetectorsProvider {
    companion object {
        fun getOcrTextDetectors(appContext: Context): List<ImageDetector> {
            val detectors: MutableList<ImageDetector> = mutableListOf()
            if (ImageProcessingLibrariesProvider.isVisionImported(appContext)) {
                ImageProcessingLibrariesProvider.getVisionOcrTextDetector(appContext)
                    ?.let { detectors.add(it) }
            }
            // Empty when Vision is absent or yields no detector; the result itself is never null.
            return detectors
        }
    }
}
