/*
 * Adjusts a Camera.Parameters object in place through chained setters, each of which returns the
 * same builder so calls can be strung together. Focus and flash enum values are turned into the
 * legacy camera's mode strings; focus is checked against the device's supported list first, while
 * flash is written with no check. Size selection asks PreviewSizeController for a preview size,
 * tuned by device tier, and a picture size with the same ratio. Both sizes are written only if
 * both are found.
 */
package com.priverio.camera

import android.content.Context
import android.hardware.Camera
import app.core.DeviceTier
import app.core.ExceptionLogger
import com.priverio.camera.enums.FlashMode
import com.priverio.camera.enums.FocusMode
import com.priverio.camera.interfaces.PreviewSizeController

class CameraParameterBuilder(cameraParams: Camera.Parameters) {

    /**
     * Every setter writes straight into this object, and getParameters returns it, so the caller
     * sees all changes made so far.
     */
    private var mCameraParams: Camera.Parameters = cameraParams

    fun setFocusMode(focusMode: FocusMode): CameraParameterBuilder {
        val newFocusMode = when (focusMode) {
            FocusMode.AUTO -> FOCUS_MODE_AUTO
            FocusMode.CONTINUOUS_PICTURE -> FOCUS_MODE_CONTINUOUS_PICTURE
            FocusMode.CONTINUOUS_VIDEO -> FOCUS_MODE_CONTINUOUS_VIDEO
            FocusMode.EDOF -> FOCUS_MODE_EDOF
            FocusMode.FIXED -> FOCUS_MODE_FIXED
            FocusMode.MACRO -> FOCUS_MODE_MACRO
            FocusMode.INFINITY -> FOCUS_MODE_INFINITY
        }

        // The mode is applied only when the device lists it; otherwise it is logged and skipped.
        if (!mCameraParams.supportedFocusModes.contains(newFocusMode)) {
            ExceptionLogger.logWarning("Invalid focus mode, given focus mode not supported")
        } else {
            mCameraParams.focusMode = newFocusMode
        }

        return this
    }

    fun setPictureSizeAndPreviewSizebyRatio(targetSize: CameraSize, appContext: Context): CameraParameterBuilder {
        // Float division keeps fractional ratios: 1280x720 gives about 1.778 and 640x480 gives
        // about 1.333, instead of integer results of 1.
        val givenRatio: Float = targetSize.width.toFloat() / targetSize.height
        val cameraYear : Int = DeviceTier.getTier(appContext)
        val mPreviewSize: CameraSize? = findBestPreviewSize(givenRatio,
            CameraSize.getListOfCustomCameraSizeFrom(mCameraParams.supportedPreviewSizes),
            targetSize.width,
            cameraYear)
        val mPictureSize: CameraSize? = findBestPictureSize(givenRatio,
            CameraSize.getListOfCustomCameraSizeFrom(mCameraParams.supportedPictureSizes),
            targetSize.width)
        ExceptionLogger.logInfo("This is a $cameraYear device with previewSize = $mPreviewSize and pictureSize = $mPictureSize")
        // Either both sizes are set or neither is, so a failed lookup never leaves preview and
        // picture at different ratios. When both lookups fail, only the preview warning is logged.
        if (mPreviewSize == null) {
            ExceptionLogger.logWarning("Preview size matching the given ratio cannot be found")
        } else if (mPictureSize == null) {
            ExceptionLogger.logWarning("Picture size matching the given ratio cannot be found")
        } else {
            setPreviewSize(mPreviewSize.width, mPreviewSize.height)
            setPictureSize(mPictureSize.width, mPictureSize.height)
        }

        return this
    }

    fun setRotation(angle: Int): CameraParameterBuilder {
        mCameraParams.setRotation(angle)
        return this
    }

    fun setFlashMode(flashMode: FlashMode): CameraParameterBuilder {
        // UNKNOWN writes the same string as FLASH_OFF, so an unknown choice turns the flash off.
        mCameraParams.flashMode = when (flashMode) {
            FlashMode.FLASH_ON -> FLASH_MODE_ON
            FlashMode.FLASH_AUTO -> FLASH_MODE_AUTO
            FlashMode.FLASH_OFF -> FLASH_MODE_OFF
            FlashMode.UNKNOWN -> FLASH_MODE_UNKNOWN
        }

        return this
    }

    /**
     * Returns the instance given to the constructor, with every change applied so far.
     */
    fun getParameters(): Camera.Parameters {
        return mCameraParams
    }

    private fun findBestPreviewSize(givenRatio: Float,
                                    supportedSizes: List<CameraSize>,
                                    targetWidth: Int?,
                                    cameraYear: Int?): CameraSize? {
        // The only caller passes non-null values, so these fallbacks are not used by the calls
        // made in this class.
        return PreviewSizeController.getOptimizedSizeByDeviceYear(givenRatio,
            supportedSizes,
            targetWidth ?: TWG_WIDTH_VALUE,
            cameraYear ?: DEFAULT_CAMERA_YEAR)
    }

    private fun findBestPictureSize(givenRatio: Float,
                                    supportedSizes: List<CameraSize>,
                                    targetWidth: Int?): CameraSize? {
        // Unlike the preview lookup, this lookup does not take the device tier into account.
        return PreviewSizeController.getMaxPictureSize(givenRatio, supportedSizes, targetWidth ?: TWG_WIDTH_VALUE);
    }

    private fun setPictureSize(width: Int, height: Int) {
        mCameraParams.setPictureSize(width, height)
    }

    private fun setPreviewSize(width: Int, height: Int) {
        mCameraParams.setPreviewSize(width, height)
    }

    companion object {
        // Fallbacks used when no target width or device year is given
        private const val TWG_WIDTH_VALUE = 640
        private const val DEFAULT_CAMERA_YEAR = 2015

        /**
         * "torch" keeps the light on continuously instead of firing once per shot.
         */
        private const val FLASH_MODE_ON = "torch"
        private const val FLASH_MODE_AUTO = "auto"
        private const val FLASH_MODE_OFF = "off"
        private const val FLASH_MODE_UNKNOWN = "off"

        private const val FOCUS_MODE_AUTO = "auto"
        private const val FOCUS_MODE_CONTINUOUS_PICTURE = "continuous-picture"
        private const val FOCUS_MODE_CONTINUOUS_VIDEO = "continuous-video"
        private const val FOCUS_MODE_EDOF = "edof"
        private const val FOCUS_MODE_FIXED = "fixed"
        private const val FOCUS_MODE_INFINITY = "infinity"
        private const val FOCUS_MODE_MACRO = "macro"
    }
}
