/*
 * Wraps the legacy android.hardware.Camera API behind CameraSource. open releases any camera
 * already held, opens the first one facing the requested way and caches a copy of its
 * Camera.Parameters. The setters edit that cached copy and raise mIsParameterChanged; the changes
 * reach the device only when updateParameters or startPreview pushes the copy. The size helpers
 * scan the supported lists for the first entry inside a width window and ratio tolerance. Display
 * orientation is derived from screen rotation and the sensor mounting angle. open must succeed
 * first, since most other calls dereference mCamera or mCameraParams without a null check.
 */
package com.priverio.hardware.camera1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.priverio.camera.CameraSize;
import com.priverio.camera.enums.CameraType;
import com.priverio.camera.enums.FlashMode;
import com.priverio.camera.enums.FocusMode;
import com.priverio.camera.interfaces.CameraCallback;
import com.priverio.camera.interfaces.CameraSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.ExceptionLogger;

public class HardwareCameraImplV1 implements CameraSource {

    /**
     * Null until open succeeds, and null again after release or a failed open.
     */
    private Camera mCamera = null;
    /**
     * Working copy of the camera settings; setters change only this object until it is handed to
     * setParameters.
     */
    private Camera.Parameters mCameraParams = null;
    /**
     * Index resolved by getCameraId; null when no camera faces the requested way, which also makes
     * getCameraInfoOrientation return null.
     */
    private Integer mCameraId = null;
    private Integer mCameraRotation = null;
    private CameraType mCameraType = null;

    /**
     * Raised by the setters so startPreview knows to push mCameraParams; reset by open and when
     * updateParameters fails.
     */
    private Boolean mIsParameterChanged = false;

    /**
     * When no camera of the requested type exists, mCameraId is null. Unboxing it for Camera.open
     * throws, the catch logs it, and the method returns false with mCamera still null after
     * cleanUp.
     */
    @Override
    public boolean open(CameraType type) {
        cleanUp();
        mCameraId = getCameraId(type);
        mCameraType = type;

        try {
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            ExceptionLogger.log("Fail to open camera with given camera type");
        }

        if (mCamera != null) {
            // Fresh parameters replace any edits made against a camera opened earlier.
            mCameraParams = mCamera.getParameters();
            mIsParameterChanged = false;
        }

        return (mCamera != null);
    }

    /**
     * Pushes the cached parameters. If the device rejects them, the cache is reloaded from the
     * camera, so pending edits are dropped and later setters start from settings the device
     * accepted.
     */
    @Override
    public void updateParameters() {
        if (mCamera != null) {
            try {
                mCamera.setParameters(mCameraParams);
            } catch (Exception e) {
                mIsParameterChanged = false;
                mCameraParams = mCamera.getParameters();
                ExceptionLogger.logError(e, "Update camera parameter failed");
            }
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
        mCameraParams.setPreviewSize(width, height);
        mIsParameterChanged = true;
    }

    @Override
    public void setPictureSize(int width, int height) {
        mCameraParams.setPictureSize(width, height);
        mIsParameterChanged = true;
    }

    /**
     * Maps the enum to the platform string and applies it only if the device lists it as
     * supported. An unsupported mode leaves both the parameters and the change flag untouched.
     */
    @Override
    public void setFocusMode(FocusMode mode) {

        String focusMode;

        switch (mode) {
            case AUTO:
                focusMode = FOCUS_MODE_AUTO;
                break;
            case CONTINUOUS_PICTURE:
                focusMode = FOCUS_MODE_CONTINUOUS_PICTURE;
                break;
            default:
                ExceptionLogger.log("Invalid parameter, given focus mode does not exist");
                return;
        }

        if (mCameraParams.getSupportedFocusModes().contains(focusMode)) {
            mCameraParams.setFocusMode(focusMode);
            mIsParameterChanged = true;
        }
    }

    /**
     * Passes a target width of zero, so findMaxSizeByRatio uses its fixed window of widths above
     * 1500 and below 4000.
     */
    @Override
    public void setMaxPictureRatio(float ratio) {
        Camera.Size maxRatioPictureSize = findMaxSizeByRatio(ratio, mCameraParams.getSupportedPictureSizes(), 0);

        if (maxRatioPictureSize == null) {
            ExceptionLogger.log("Picture size matching the given ratio cannot be found");
            return;
        }

        setPictureSize(maxRatioPictureSize.width, maxRatioPictureSize.height);
    }

    /**
     * The ratio comes from the given size, and its width sets the search window. For 1280x720 the
     * ratio is about 1.78, and accepted widths lie strictly between 640 and 1920. Returns the
     * chosen size, or null with the preview size left unchanged.
     */
    @Override
    public CameraSize setMaxPreviewRatio(CameraSize matchingSize) {
        // This is float division, so a zero height gives infinity; that ratio matches no size and
        // the method returns null.
        float ratio = (float) matchingSize.getWidth() / matchingSize.getHeight();

        Camera.Size targetSize = findMaxSizeByRatio(ratio, mCameraParams.getSupportedPreviewSizes(), matchingSize.getWidth());

        if (targetSize == null) {
            ExceptionLogger.log("Preview size matching the given ratio cannot be found");
            return null;
        }

        setPreviewSize(targetSize.width, targetSize.height);

        return new CameraSize(targetSize.width, targetSize.height);
    }

    /**
     * Combines display rotation with the sensor mounting angle. Back camera, sensor 90, display at
     * 90: (90 - 90 + 360) % 360 = 0. Front camera, sensor 270, display at 0: 270 % 360 = 270, then
     * (360 - 270) % 360 = 90. The front result is negated to account for the mirrored front
     * preview.
     */
    @Override
    public int getCameraDisplayOrientation(Context context) {
        Integer rotationIncidentAngle = 0;

        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                rotationIncidentAngle = 90;
                break;
            case Surface.ROTATION_180:
                rotationIncidentAngle = 180;
                break;
            case Surface.ROTATION_270:
                rotationIncidentAngle = 270;
        }

        Integer cameraOrientation = getCameraInfoOrientation();
        Integer cameraDisplayOrientation;

        if (mCameraType == CameraType.FRONT) {
            cameraDisplayOrientation = ((cameraOrientation + rotationIncidentAngle) % 360);
            cameraDisplayOrientation = (360 - cameraDisplayOrientation) % 360;
        } else {
            // Adding 360 keeps the value non-negative before the modulo when the display rotation
            // exceeds the sensor angle.
            cameraDisplayOrientation = (cameraOrientation - rotationIncidentAngle + 360) % 360;
        }

        return cameraDisplayOrientation;
    }

    @Override
    public void setRotation(int rotations) {
        mCameraParams.setRotation(rotations);
        mIsParameterChanged = true;
    }

    /**
     * UNKNOWN maps to off, and FLASH_ON maps to torch. The change flag is raised on every branch,
     * including the default one that only logs.
     */
    @Override
    public void setFlashMode(FlashMode mode) {
        switch (mode) {
            case UNKNOWN:
                mCameraParams.setFlashMode(FLASH_MODE_UNKNOWN);
                break;
            case FLASH_ON:
                // Torch mode keeps the flash lit continuously
                mCameraParams.setFlashMode(FLASH_MODE_ON);
                break;
            case FLASH_OFF:
                mCameraParams.setFlashMode(FLASH_MODE_OFF);
                break;
            case FLASH_AUTO:
                mCameraParams.setFlashMode(FLASH_MODE_AUTO);
                break;
            default:
                ExceptionLogger.log("Given flash mode is not supported");
        };

        mIsParameterChanged = true;
    }

    /**
     * Replaces any earlier focus areas with this single rectangle, and is skipped on devices
     * reporting no focus-area support. The rectangle goes in as given, so it must already be in
     * Camera.Area coordinates (-1000 to 1000 per axis). The change flag is not raised here; the
     * area is pushed by the next updateParameters call or by a flagged startPreview.
     */
    @Override
    public void addNewFocusArea(Rect touchRect) {
        if (mCameraParams.getMaxNumFocusAreas() > 0 ){
            List<Camera.Area> focusList = new ArrayList<>();
            // 1000 is the highest focus area weight
            focusList.add(new Camera.Area(touchRect, 1000));
            mCameraParams.setFocusAreas(focusList);
        }
    }

    /**
     * Converts each supported size in device order, so callers never handle Camera.Size.
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> cameraSizeList = new ArrayList<CameraSize>();

        for (Camera.Size size : mCameraParams.getSupportedPreviewSizes()) {
            cameraSizeList.add(new CameraSize(size.width, size.height));
        }

        return cameraSizeList;
    }

    @Override
    public List<CameraSize> getSupportedPictureSizes() {
        List<CameraSize> cameraSizeList = new ArrayList<CameraSize>();

        for (Camera.Size size : mCameraParams.getSupportedPictureSizes()) {
            cameraSizeList.add(new CameraSize(size.width, size.height));
        }

        return cameraSizeList;
    }

    @Override
    public CameraType getCameraType() {
        return mCameraType;
    }

    /**
     * Applied to the camera at once rather than through mCameraParams; the angle is also kept in
     * mCameraRotation.
     */
    @Override
    public void setDisplayOrientation(int orientation) {
        mCamera.setDisplayOrientation(orientation);
        mCameraRotation = orientation;
        mIsParameterChanged = true;
    }

    @Override
    public void cancelAutoFocus() {
        mCamera.cancelAutoFocus();
    }

    /**
     * Pending edits are pushed before the preview starts. Unlike updateParameters, a rejected set
     * is not caught here.
     */
    @Override
    public void startPreview() {
        if (mIsParameterChanged) {
            mCamera.setParameters(mCameraParams);
        }
        mCamera.startPreview();
    }

    @Override
    public void autoFocus(final CameraCallback.AutoFocus autoFocus) {
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                autoFocus.onAutoFocus(success);
            };
        });
    }

    @Override
    public boolean setPreviewDisplay(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException exception) {
            ExceptionLogger.logError(exception, "failed to set preview display");
            return false;
        }
        return true;
    }

    @Override
    public boolean setPreviewDisplay(SurfaceTexture texture) {
        try {
            mCamera.setPreviewTexture(texture);
        } catch (IOException exception) {
            ExceptionLogger.logError(exception, "failed to set preview display");
            return false;
        }
        return true;
    }

    @Override
    public void stopPreview() {
        mCamera.stopPreview();

    }

    @Override
    public void release() {
        mCamera.release();
        mCamera = null;
    }

    /**
     * Each caller callback is wrapped so that a null one is simply skipped. If the platform call
     * throws a RuntimeException, both picture callbacks receive onFailed, and the shutter callback
     * receives nothing.
     */
    @Override
    public void takePicture(final CameraCallback.Shutter shutter, final CameraCallback.Picture raw, final CameraCallback.Picture jpeg) {

        try {
            mCamera.takePicture(
                    new Camera.ShutterCallback() {
                        @Override
                        public void onShutter() {
                            if (shutter == null) {
                                return;
                            }
                            shutter.onShutter();
                        };
                    }, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            if (raw == null) {
                                return;
                            }
                            raw.onPictureTaken(data);
                        };
                    },new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            if (jpeg == null) {
                                return;
                            }
                            jpeg.onPictureTaken(data);
                        };
                    }
            );
        } catch (final RuntimeException e) {
            if (raw != null) {
                raw.onFailed();
            }
            if (jpeg != null) {
                jpeg.onFailed();
            }
        }
    }

    @Override
    public void setPreviewCallback(final CameraCallback.Preview callback) {
        if (callback == null) {
            // For unregister the callback
            mCamera.setPreviewCallback(null);
            return;
        }

        // Each preview frame's bytes are forwarded to the caller's receiver.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                callback.onPreviewFrameUpdate(data);
            }
        });
    }

    @Override
    public void addCallbackBuffer(byte[] buffer) {
        if (buffer == null) {
            // Unregister callback buffer
            mCamera.addCallbackBuffer(null);
            return;
        }

        mCamera.addCallbackBuffer(buffer);
    }

    /**
     * With this registration, frames are delivered only into buffers queued through
     * addCallbackBuffer.
     */
    @Override
    public void setPreviewCallbackWithBuffer(final CameraCallback.Preview callback) {
        if (callback == null) {
            // For unregister the callback
            mCamera.setPreviewCallbackWithBuffer(null);
            return;
        }

        mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                callback.onPreviewFrameUpdate(data);
            }
        });
    }

    /**
     * When the device reports a front camera, the result needs more than one camera in total, so a
     * lone front camera counts as unavailable. Otherwise the result depends on the back-camera
     * feature.
     */
    @Override
    public boolean isCameraAvailable(Context context) {

        PackageManager packageManager = context.getApplicationContext().getPackageManager();

        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return (getNumberOfCameras()) > 1;
        }

        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Clears the frame listener, then releases the device so open can take a new one.
     */
    private void cleanUp() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Linear scan that returns the first index whose facing matches. Any type other than FRONT
     * looks for a back camera, and the result is null when nothing matches.
     */
    private Integer getCameraId(CameraType type) {

        int numberOfCameras = getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        int cameraId;

        switch (type) {
            case FRONT:
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            default:
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraId) {
                return i;
            }
        }

        // No camera faces the requested way
        ExceptionLogger.log("Required camera type not found");
        return null;
    }

    private int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Reads the sensor mounting angle of the opened index; null before an id has been resolved.
     */
    private Integer getCameraInfoOrientation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        if(mCameraId == null) {
            return null;
        }

        Camera.getCameraInfo(mCameraId, cameraInfo);
        return cameraInfo.orientation;
    }

    /**
     * Returns the first size in list order whose width lies strictly inside the window and whose
     * width/height ratio is within 0.15 of the target. A 4:3 size (1.33) against a 16:9 target
     * (1.78) differs by about 0.44 and is skipped. Returns null when no size fits.
     */
    private Camera.Size findMaxSizeByRatio(float ratio, List<Camera.Size> sizes, int targetWidth) {
        int maxWidth;
        int minWidth;

        if (targetWidth != 0) {
            // The lower bound is 0.5 times the target width and the upper bound 1.5 times it; 1280
            // gives 640 and 1920.
            maxWidth = (int) (targetWidth * MAX_VALUE_TOLERANCE * 3);
            minWidth = (int) (targetWidth * MAX_VALUE_TOLERANCE);
        } else {
            maxWidth = 4000;
            minWidth = 1500;
        }

        Camera.Size maxSize = null;

        for (Camera.Size size : sizes) {
            float tempRatio = (float) size.width / size.height;
            if (size.width > minWidth && size.width < maxWidth && ( Math.abs(ratio - tempRatio) <= MAX_RATIO_TOLERANCE )) {
                maxSize = size;
                break;
            }
        }
        return maxSize;
    }

    private static final String FLASH_MODE_ON = Camera.Parameters.FLASH_MODE_TORCH;
    private static final String FLASH_MODE_OFF = Camera.Parameters.FLASH_MODE_OFF;
    private static final String FLASH_MODE_AUTO = Camera.Parameters.FLASH_MODE_AUTO;
    /**
     * An unknown flash request falls back to off.
     */
    private static final String FLASH_MODE_UNKNOWN = Camera.Parameters.FLASH_MODE_OFF;

    private static final String FOCUS_MODE_AUTO = Camera.Parameters.FOCUS_MODE_AUTO;
    private static final String FOCUS_MODE_CONTINUOUS_PICTURE = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;

    /**
     * Largest ratio difference still treated as a match.
     */
    private static final float MAX_RATIO_TOLERANCE = 0.15f;
    private static final float MAX_VALUE_TOLERANCE = 0.5f;
    private static final int FRONT_FACING_CAMERA = 1;
}
