/*
 * Contract for the camera that the capture screen drives. open selects a camera, setUp applies the
 * builder's parameters with the display orientation and the preview surface, and startPreview
 * starts the frames. The capture activity calls these in that order. On pause it clears the
 * preview callback, stops the preview and releases the camera.
 */
package com.priverio.camera.interfaces;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.priverio.camera.CameraParameterBuilder;
import com.priverio.camera.CameraSize;
import com.priverio.camera.enums.CameraType;

/** The device camera as the capture screen drives it: parameters through a builder, frames through a callback. */
public interface CameraSourceV2 {
    boolean open(CameraType type);

    void setUp(CameraParameterBuilder params, int displayOrientation, SurfaceTexture displayView);

    void updateBasicParameters(CameraParameterBuilder builder);

    void updatePreviewCallback(CameraCallback.Preview previewCallback, boolean useCallbackBuffer);

    void updateCameraDisplayOrientation(int displayOrientation);

    void updateSurfaceTexture(SurfaceTexture surfaceTexture);

    int getCameraDisplayOrientation(Context context);

    CameraSize getCameraPreviewSize();

    CameraParameterBuilder getParamsBuilder();

    void cancelAutoFocus();

    void autoFocus(CameraCallback.AutoFocus callback);

    /**
     * The capture activity hands each preview frame's array back here once it has drawn and stored
     * it.
     */
    void addCallbackBuffer(byte[] buffer);

    void startPreview();

    void stopPreview();

    void release();
}
