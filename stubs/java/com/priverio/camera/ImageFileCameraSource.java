/*
 * A frame is built once per preview size and cached in mFrame, which open and setUp clear; every
 * caller gets a copy of the cache.
 */
package com.priverio.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.priverio.camera.enums.CameraType;
import com.priverio.camera.interfaces.CameraCallback;
import com.priverio.camera.interfaces.CameraSourceV2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the device camera, which this host has none of: it "films" an image file lying on a
 * dark table. Each preview frame (NV21, at the preview size the parameters ask for) shows the image,
 * scaled to fit and centred, every 100 ms of the main looper's clock while the preview runs; focus
 * always succeeds. The file is named by the system property {@code capture.camera.image} or by
 * {@link #setImageFile}. The parameter set is the host's camera parameters (Robolectric's).
 */
public class ImageFileCameraSource implements CameraSourceV2 {
    private static final long FRAME_MILLIS = 100;
    private static final int TABLE = Color.rgb(40, 40, 40);
    private static String sImageFile = System.getProperty("capture.camera.image");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera.Parameters mParameters;
    private Bitmap mImage;
    private CameraCallback.Preview mPreviewCallback;
    private byte[] mFrame;
    private boolean mPreviewing;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mPreviewing && mPreviewCallback != null) {
                mPreviewCallback.onPreviewFrameUpdate(frame());
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public static void setImageFile(String path) {
        sImageFile = path;
    }

    @Override
    public boolean open(CameraType type) {
        try {
            byte[] file = Files.readAllBytes(Paths.get(sImageFile));
            mImage = BitmapFactory.decodeByteArray(file, 0, file.length);
        } catch (IOException | RuntimeException e) {
            mImage = null;
        }
        if (mImage == null) {
            return false;
        }
        Camera camera = Camera.open(0);
        mParameters = camera.getParameters();
        camera.release();
        mFrame = null;
        return true;
    }

    @Override
    public void setUp(CameraParameterBuilder params, int displayOrientation, SurfaceTexture displayView) {
        mParameters = params.getParameters();
        mFrame = null;
    }

    @Override
    public void updateBasicParameters(CameraParameterBuilder builder) {
        mParameters = builder.getParameters();
    }

    @Override
    public void updatePreviewCallback(CameraCallback.Preview previewCallback, boolean useCallbackBuffer) {
        mPreviewCallback = previewCallback;
    }

    /**
     * Ignored: unlike Android's Camera, whose display orientation rotates the preview, frames here
     * are never rotated.
     */
    @Override
    public void updateCameraDisplayOrientation(int displayOrientation) {
    }

    @Override
    public void updateSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    @Override
    public int getCameraDisplayOrientation(Context context) {
        return 0;
    }

    @Override
    public CameraSize getCameraPreviewSize() {
        Camera.Size size = mParameters.getPreviewSize();
        return new CameraSize(size.width, size.height);
    }

    @Override
    public CameraParameterBuilder getParamsBuilder() {
        return new CameraParameterBuilder(mParameters);
    }

    /**
     * Unlike Android's Camera, this cancels nothing, so a focus callback already posted still
     * reports success.
     */
    @Override
    public void cancelAutoFocus() {
    }

    @Override
    public void autoFocus(final CameraCallback.AutoFocus callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAutoFocus(true);
            }
        });
    }

    /**
     * The buffer is ignored: unlike Android's Camera, which fills queued buffers with frames, each
     * frame here is a new array.
     */
    @Override
    public void addCallbackBuffer(byte[] buffer) {
    }

    @Override
    public void startPreview() {
        mPreviewing = true;
        mHandler.removeCallbacks(mNextFrame);
        mHandler.post(mNextFrame);
    }

    @Override
    public void stopPreview() {
        mPreviewing = false;
        mHandler.removeCallbacks(mNextFrame);
    }

    @Override
    public void release() {
        stopPreview();
        mPreviewCallback = null;
    }

    /** The image on the table at the preview size, in NV21: a plane of luma, then V and U per 2x2 block. */
    private byte[] frame() {
        if (mFrame != null) {
            return mFrame.clone();
        }
        CameraSize size = getCameraPreviewSize();
        int width = size.getWidth();
        int height = size.getHeight();
        Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(TABLE);
        float scale = Math.min(0.8f * width / mImage.getWidth(), 0.8f * height / mImage.getHeight());
        int imageWidth = Math.round(mImage.getWidth() * scale);
        int imageHeight = Math.round(mImage.getHeight() * scale);
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        canvas.drawBitmap(mImage, null, new Rect(left, top, left + imageWidth, top + imageHeight), null);
        int[] pixels = new int[width * height];
        scene.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int pixel = pixels[row * width + column];
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                nv21[row * width + column] = (byte) (((66 * red + 129 * green + 25 * blue + 128) >> 8) + 16);
                if (row % 2 == 0 && column % 2 == 0) {
                    int chroma = width * height + (row / 2) * width + column;
                    nv21[chroma] = (byte) (((112 * red - 94 * green - 18 * blue + 128) >> 8) + 128);
                    nv21[chroma + 1] = (byte) (((-38 * red - 74 * green + 112 * blue + 128) >> 8) + 128);
                }
            }
        }
        mFrame = nv21;
        return nv21.clone();
    }
}
