/*
 * Builds the list of bounds detectors available at runtime, asking
 * ImageProcessingLibrariesProvider first whether each library is present and then for its
 * detector. The list holds the OpenCV detector before the Vision one, and is empty if neither
 * yields a detector.
 */
package com.priverio.imageeffects.provider.effects

import android.content.Context

import com.priverio.detector.detectors.ImageDetector
import com.priverio.imageeffects.provider.libraries.ImageProcessingLibrariesProvider

class BoundsDetectorsProvider {
    companion object {
        fun getBoundsDetectors(appContext: Context): List<ImageDetector> {
            val detectors: MutableList<ImageDetector> = mutableListOf()
            if (ImageProcessingLibrariesProvider.isOpenCVImported(appContext)) {
                // A null detector is skipped rather than added, so the list never holds nulls.
                ImageProcessingLibrariesProvider.getOpenCVBoundsDetector(appContext)
                    ?.let { detectors.add(it) }
            }

            if (ImageProcessingLibrariesProvider.isVisionImported(appContext)) {
                ImageProcessingLibrariesProvider.getVisionBoundsDetector(appContext)
                    ?.let { detectors.add(it) }
            }
            return detectors
        }
    }
}
