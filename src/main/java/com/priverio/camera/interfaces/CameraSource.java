/*
 * Contract a camera backend fulfils: opening a camera, configuring sizes, orientation, flash and
 * focus, attaching a preview target, running the preview, capturing pictures and releasing.
 * StubCameraSource implements it with mostly empty methods.
 */
package com.priverio.camera.interfaces;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.priverio.camera.CameraSize;
import com.priverio.camera.enums.CameraType;
import com.priverio.camera.enums.FlashMode;
import com.priverio.camera.enums.FocusMode;

import java.util.List;

/**
 *
 * Camera interface
 */
public interface CameraSource {

    /**
     * Both setPreviewDisplay overloads return a success flag; the stub returns true for a holder
     * and false for a texture.
     */
    public boolean setPreviewDisplay(SurfaceHolder surfaceHolder);

    public boolean setPreviewDisplay(SurfaceTexture surfaceTexture);

    public void startPreview();

    public void stopPreview();

    public void release();

    public boolean isCameraAvailable(Context cont);

    public boolean open(CameraType camType);

    public int getCameraDisplayOrientation(Context cont);

    public void setDisplayOrientation(int cameraDisplayOrientation);

    /**
     * Returns a CameraSize rather than void; the stub returns null here.
     */
    public CameraSize setMaxPreviewRatio(CameraSize previewSize);

    public void setPreviewCallback(CameraCallback.Preview previewCallback);

    public void setPreviewCallbackWithBuffer(CameraCallback.Preview previewCallback);

    void addCallbackBuffer(byte[] bytes);

    public void setMaxPictureRatio(float maxPictureSizeRatio);

    public void setPictureSize(int width, int height);

    public void setPreviewSize(int width, int height);

    public void setRotation(int degrees);

    public void updateParameters();

    public void autoFocus(CameraCallback.AutoFocus autoFocus);

    /**
     * Takes separate shutter, raw and JPEG listeners; the stub invokes only the last.
     */
    public void takePicture(CameraCallback.Shutter shutterCallback,
                            CameraCallback.Picture rawCallback,
                            CameraCallback.Picture jpegCallback);

    public CameraType getCameraType();

    public void setFlashMode(FlashMode flashMode);

    void setFocusMode(FocusMode focusMode);

    void addNewFocusArea(Rect focusArea);

    void cancelAutoFocus();

    /**
     * Both size queries return lists of CameraSize; the stub returns null from each.
     */
    List<CameraSize> getSupportedPictureSizes();

    List<CameraSize> getSupportedPreviewSizes();
}
