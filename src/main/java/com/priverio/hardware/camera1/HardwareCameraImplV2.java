/*
 * Drives the legacy android.hardware.Camera API through CameraSourceV2. Settings are built outside
 * this class with a CameraParameterBuilder seeded from the cached parameters, then pushed whole.
 * open releases any camera already held, opens the first one facing the requested way and caches
 * its parameters. setUp then applies parameters, display orientation and preview texture together.
 * After each parameter push the cache is reloaded from the device, so the next builder starts from
 * accepted values, and most calls return quietly when no camera is open.
 */
package com.priverio.hardware.camera1;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.camera.CameraParameterBuilder;
import com.priverio.camera.CameraSize;
import com.priverio.camera.enums.CameraType;
import com.priverio.camera.interfaces.CameraCallback;
import com.priverio.camera.interfaces.CameraSourceV2;

import app.core.ExceptionLogger;

public class HardwareCameraImplV2 implements CameraSourceV2 {

    /**
     * Null until open succeeds, and again after release.
     */
    private Camera mCamera = null;

    /**
     * Snapshot of the device settings, reloaded after every parameter push; it seeds
     * getParamsBuilder.
     */
    private Camera.Parameters mCameraParam = null;

    private Integer mCameraId = null;

    private CameraType mCameraType = null;

    /**
     * Current frame receiver; the registered platform listener reads this field on every frame.
     */
    private CameraCallback.Preview mCameraPreviewCallback = null;

    /**
     * A missing camera type leaves mCameraId null. Unboxing it for Camera.open throws, the catch
     * logs it, and the method returns false.
     */
    @Override
    public boolean open(@NonNull CameraType type) {
        cleanUp();

        mCameraId = getCameraId(type);
        mCameraType = type;

        try {
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            ExceptionLogger.log("Fail to open camera with given camera type");
        }

        if (mCamera != null) {
            mCameraParam = mCamera.getParameters();
        }

        return (mCamera != null);
    }

    /**
     * Each of the three steps has its own try, so a rejected parameter set still lets orientation
     * and texture be applied. Does nothing when no camera is open.
     */
    @Override
    public void setUp(@NonNull CameraParameterBuilder params,
                                   int displayOrientation,
                                   @NonNull SurfaceTexture displayView) {

        if (mCamera == null) {
            return;
        }

        try {
            mCamera.setParameters(params.getParameters());
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Update basic camera parameter failed");
        }

        try {
            mCamera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Update camera display rotation failed");
        }

        try {
            mCamera.setPreviewTexture(displayView);
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Setting surface view failed");
        }

        // Reloads the settings the device actually holds, so a rejected set is not kept in the
        // cache.
        mCameraParam = mCamera.getParameters();
    }

    @Override
    public void updateBasicParameters(@NonNull CameraParameterBuilder builder) {
        if (mCamera == null) {
            return;
        }

        try {
            mCamera.setParameters(builder.getParameters());
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Update basic camera parameter failed");
        }

        mCameraParam = mCamera.getParameters();
    }

    /**
     * A null callback clears both the stored receiver and the platform listener. With
     * useCallbackBuffer true, frames arrive only in buffers queued through addCallbackBuffer. If
     * registration throws, the platform listener is cleared.
     */
    @Override
    public void updatePreviewCallback(@Nullable CameraCallback.Preview previewCallback,
                                               boolean useCallbackBuffer) {
        if (mCamera == null) {
            return;
        }

        if (previewCallback == null) {
            mCameraPreviewCallback = null;
            mCamera.setPreviewCallback(null);
            return;
        }

        try {
            mCameraPreviewCallback = previewCallback;

            if (useCallbackBuffer) {
                mCamera.setPreviewCallbackWithBuffer(
                        new Camera.PreviewCallback() {
                            @Override
                            public void onPreviewFrame(byte[] data, Camera camera) {
                                mCameraPreviewCallback.onPreviewFrameUpdate(data);
                            }
                        }
                );
            } else {
                mCamera.setPreviewCallback(
                        new Camera.PreviewCallback() {
                            @Override
                            public void onPreviewFrame(byte[] data, Camera camera) {
                                mCameraPreviewCallback.onPreviewFrameUpdate(data);
                            }
                        }
                );
            }
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Update camera preview callback failed");
            mCamera.setPreviewCallback(null);
        }
    }

    @Override
    public void updateCameraDisplayOrientation(int displayOrientation) {
        if (mCamera == null) {
            return;
        }

        try {
            mCamera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Update camera display rotation failed");
        }
    }

    @Override
    public void updateSurfaceTexture(@Nullable SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }

        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Setting surface view failed");
        }
    }

    /**
     * Back camera, sensor 90, display at 270: (90 - 270 + 360) % 360 = 180. Front camera results
     * are additionally negated modulo 360.
     */
    @Override
    public int getCameraDisplayOrientation(@NonNull Context context) {

        Integer rotationIncidentAngle = 0;

        int rotation = ((WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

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
            cameraDisplayOrientation = (cameraOrientation - rotationIncidentAngle + 360) % 360;
        }

        return cameraDisplayOrientation;
    }

    /**
     * Queries the device each time instead of the cache, so it reports the size the camera is
     * actually using.
     */
    @Override
    public CameraSize getCameraPreviewSize() {

        Camera.Size realPreviewSize = mCamera.getParameters().getPreviewSize();

        return new CameraSize(realPreviewSize.width, realPreviewSize.height);
    }

    /**
     * Each call wraps the cached parameters in a new builder. Its changes take effect only when it
     * is passed to setUp or updateBasicParameters.
     */
    @Override
    @NonNull
    public CameraParameterBuilder getParamsBuilder() {
        return new CameraParameterBuilder(mCameraParam);
    }

    @Override
    public void cancelAutoFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
        }
    }

    /**
     * The callback always gets an answer. It receives false at once when no camera is open or the
     * platform call throws, and the device's result otherwise.
     */
    @Override
    public void autoFocus(@NonNull final CameraCallback.AutoFocus callback) {
        if (mCamera != null) {
            try {
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        callback.onAutoFocus(success);
                    }
                });
            } catch (RuntimeException exception) {
                ExceptionLogger.logException(exception);
                callback.onAutoFocus(false);
            }
        } else {
            callback.onAutoFocus(false);
        }
    }

    @Override
    public void addCallbackBuffer(@Nullable byte[] buffer) {
        if (mCamera == null) {
            return;
        }

        if (buffer == null) {
            mCamera.addCallbackBuffer(null);
        } else {
            mCamera.addCallbackBuffer(buffer);
        }
    }

    @Override
    public void startPreview() {
        if (mCamera == null) {
            return;
        }

        mCamera.startPreview();
    }

    @Override
    public void stopPreview() {
        if (mCamera == null) {
            return;
        }

        mCamera.stopPreview();
    }

    /**
     * Does nothing when no camera is held, so calling it twice is harmless.
     */
    @Override
    public void release() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Used by open to clear the frame listener, release the device and null the field.
     */
    private void cleanUp() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Returns the first index whose facing matches. Any type other than FRONT looks for a back
     * camera, and the result is null when none matches.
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

    /**
     * Sensor mounting angle of the open index, or null before an id has been resolved.
     */
    private Integer getCameraInfoOrientation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        if(mCameraId == null) {
            return null;
        }

        Camera.getCameraInfo(mCameraId, cameraInfo);
        return cameraInfo.orientation;
    }

}
