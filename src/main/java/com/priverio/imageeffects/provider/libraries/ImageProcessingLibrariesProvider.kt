/*
 * Builds optional image-processing components (detectors, engines and a cropper) from classes
 * named in the app's manifest meta-data, so OpenCV and Vision back ends can be present or absent
 * at run time. Each factory passes a meta-data key to LibraryProviderUtil, which resolves it to a
 * Class. The factory then instantiates that class by reflection and casts it to the expected
 * interface. A missing key or an unloadable class gives null, and since nothing is cached, every
 * call builds a new instance.
 */
package com.priverio.imageeffects.provider.libraries

import android.content.Context
import com.priverio.cropper.BitmapCropper
import com.priverio.detector.detectors.BoundsDetector
import com.priverio.detector.detectors.ImageDetector
import com.priverio.detector.detectors.OcrTextDetector
import com.priverio.imageengine.engines.BoundsDetectorEngine
import com.priverio.imageengine.engines.DetectorEngine
import com.priverio.imageengine.engines.ImagePropertiesDetectorEngine
import com.priverio.imageengine.engines.OcrTextDetectorEngine

class ImageProcessingLibrariesProvider {

    companion object {

        /**
         * Meta-data keys. The value stored under each is the fully qualified name of a class to
         * load, while the version keys are only checked for presence.
         */
        private const val OPENCV_PROCESSOR_VERSION = "com.priverio.opencvprocessor.version"
        private const val OPENCV_ENGINE = "com.priverio.opencvprocessor.engine"
        private const val OPENCV_CROPPER = "com.priverio.opencvprocessor.cropper"
        private const val OPENCV_BOUNDS_DETECTORS = "com.priverio.opencvprocessor.bounds"

        private const val GOOGLE_VISION_PROCESSOR_VERSION = "com.priverio.visionprocessor.version"
        private const val GOOGLE_VISION_ENGINE = "com.priverio.visionprocessor.engine"
        private const val GOOGLE_VISION_BOUNDS_DETECTORS = "com.priverio.visionprocessor.bounds"
        private const val GOOGLE_VISION_OCR_TEXT_DETECTORS = "com.priverio.visionprocessor.ocrtext"

        /**
         * True as soon as the version key has any string value in the meta-data, without loading a
         * class.
         */
        fun isOpenCVImported(context: Context): Boolean {
            return LibraryProviderUtil.getPackageOfClass(context.applicationContext, OPENCV_PROCESSOR_VERSION) != null
        }

        fun isVisionImported(context: Context): Boolean {
            return LibraryProviderUtil.getPackageOfClass(context.applicationContext, GOOGLE_VISION_PROCESSOR_VERSION) != null
        }

        /**
         * Resolves the class only, leaving the constructor call to the detector factories so they
         * can pass the caller's own context.
         */
        private fun getImageDetectorClass(context: Context, packagePath: String): Class<*>? {
            return LibraryProviderUtil.getClass(context, packagePath)?.let {
                return it
            }
        }

        /**
         * Croppers are built through their no-argument constructor, and a failure there is not
         * caught here.
         */
        private fun getCropperInstance(context: Context, packagePath: String): BitmapCropper? {
            return LibraryProviderUtil.getClass(context, packagePath)?.let {
                return it.newInstance() as BitmapCropper
            }
        }

        /**
         * Engines need a constructor taking exactly one Context, and getDeclaredConstructor also
         * finds a non-public one. Reflection errors such as a missing constructor propagate to the
         * caller.
         */
        private fun getEngineInstance(context: Context, packagePath: String): DetectorEngine? {
            return LibraryProviderUtil.getClass(context, packagePath)?.let {
                return it.getDeclaredConstructor(
                    Context::class.java
                ).newInstance(context) as DetectorEngine
            }
        }

        fun getOpenCVBoundsDetector(context: Context): ImageDetector? {
            return getImageDetectorClass(context.applicationContext, OPENCV_BOUNDS_DETECTORS)?.let {
                // The lookup uses the application context, but the detector receives the context
                // passed in, so an Activity given here is what the detector holds.
                return (it.getConstructor(Context::class.java).newInstance(context) as BoundsDetector) as ImageDetector
            }
        }

        fun getVisionBoundsDetector(context: Context): ImageDetector? {
            return getImageDetectorClass(context.applicationContext, GOOGLE_VISION_BOUNDS_DETECTORS)?.let {
                return (it.getConstructor(Context::class.java).newInstance(context) as BoundsDetector) as ImageDetector
            }
        }

        fun getOpenCVBoundsEngine(context: Context): BoundsDetectorEngine? {
            return getEngineInstance(context.applicationContext, OPENCV_ENGINE)?.let {
                return it as BoundsDetectorEngine
            }
        }

        fun getVisionBoundsEngine(context: Context): BoundsDetectorEngine? {
            return getEngineInstance(context.applicationContext, GOOGLE_VISION_ENGINE)?.let {
                return it as BoundsDetectorEngine
            }
        }

        fun getOpenCVBitmapCropper(context: Context): BitmapCropper? {
            return getCropperInstance(context.applicationContext, OPENCV_CROPPER)?.let {
                return it
            }
        }

        fun getVisionOcrTextDetector(context: Context): ImageDetector? {
            return getImageDetectorClass(context.applicationContext, GOOGLE_VISION_OCR_TEXT_DETECTORS)?.let {
                return (it.getConstructor(Context::class.java).newInstance(context) as OcrTextDetector) as ImageDetector
            }
        }

        fun getVisionOcrTextEngine(context: Context): OcrTextDetectorEngine? {
            // Shares the Vision engine key with getVisionBoundsEngine, so one class must implement
            // both OcrTextDetectorEngine and BoundsDetectorEngine, or this cast throws
            // ClassCastException instead of returning null.
            return getEngineInstance(context.applicationContext, GOOGLE_VISION_ENGINE)?.let {
                return it as OcrTextDetectorEngine
            }
        }

        fun getOpenCVPropertiesEngine(context: Context): ImagePropertiesDetectorEngine? {
            // Uses the same OpenCV engine key as getOpenCVBoundsEngine, yet each call creates a
            // separate engine instance.
            return getEngineInstance(context.applicationContext, OPENCV_ENGINE)?.let {
                return it as ImagePropertiesDetectorEngine
            }
        }


    }
}
