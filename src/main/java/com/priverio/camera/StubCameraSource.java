/*
 * Stands in for a camera backend when none can be loaded. Nearly every call is a no-op or returns
 * null, false or zero, while the calls that feed images to the app produce a rendered message
 * instead. The preview surface gets the message drawn directly, the preview callback gets the raw
 * pixels of a 960x720 bitmap carrying the message, and takePicture gets that bitmap encoded as
 * PNG. All callbacks fire synchronously on the calling thread.
 */
package com.priverio.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.SurfaceHolder;

import com.priverio.camera.enums.CameraType;
import com.priverio.camera.enums.FlashMode;
import com.priverio.camera.enums.FocusMode;
import com.priverio.camera.interfaces.CameraCallback;
import com.priverio.camera.interfaces.CameraSource;
import com.priverio.camera.interfaces.CameraSourceV2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StubCameraSource implements CameraSource, CameraSourceV2 {


    /**
     * Calls back immediately on the caller's thread with success, so flows that wait for focus
     * before capture still go on.
     */
    @Override
    public void autoFocus(CameraCallback.AutoFocus autoFocus) {
        //SET autoFocus callback as true
        autoFocus.onAutoFocus(true);
    }

    /**
     * Draws the message onto the holder's surface once; nothing redraws it later, and startPreview
     * does nothing.
     */
    @Override
    public boolean setPreviewDisplay(SurfaceHolder surfaceHolder) {

        //Write Label on Canvas that Camera was not found
        Canvas canvas = surfaceHolder.lockCanvas(null);

        //Paint for background color
        canvas.drawColor(Color.WHITE);

        //Paint for text color
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Size in pixels, the same value createBitmap uses.
        textPaint.setTextSize(42);
        textPaint.setColor(Color.BLUE);

        //Stat layout with the text and paint
        StaticLayout layout = new StaticLayout("\n \n \n \n CameraSource \n not available, \n" +
                " is it included in \n the dependencies?", textPaint, canvas.getWidth() - 8,
                Layout.Alignment.ALIGN_CENTER, 1.0F,
                0.0F, false);

        //Draw the text
        canvas.translate(6, 40);
        // The layout wraps to the canvas width minus 8 and is centred; translate(6, 40) shifts it
        // right and down, so on a 1080-pixel-wide surface the text box spans x 6 to 1078.
        layout.draw(canvas);

        // Posts the drawn frame and releases the canvas taken by lockCanvas; the two calls must
        // pair.
        surfaceHolder.unlockCanvasAndPost(canvas);
        return true;
    }

    @Override
    public boolean setPreviewDisplay(SurfaceTexture surfaceTexture) {
        // False tells the caller a SurfaceTexture target is not supported here.
        return false;
    }

    @Override
    public void startPreview() {

    }

    @Override
    public void updateCameraDisplayOrientation(int orientation) {

    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isCameraAvailable(Context context) {
        // Reports a camera as present even though open returns false.
        return true;
    }

    @Override
    public boolean open(CameraType cameraType) {
        return false;
    }

    @Override
    public int getCameraDisplayOrientation(Context context) {
        return 0;
    }

    @Override
    public void setDisplayOrientation(int cameraDisplayOrientation) {

    }

    @Override
    public CameraSize setMaxPreviewRatio(CameraSize previewSize) {
        return null;
    }

    @Override
    public void setPreviewCallback(CameraCallback.Preview preview) {
        if (preview != null) {
            // Delivers a single frame at registration time rather than a stream; the bytes are raw
            // ARGB_8888 pixels, not an encoded image.
            preview.onPreviewFrameUpdate(getBytesStreamBitmap(createBitmap()));
        }
    }

    @Override
    public void addCallbackBuffer(byte[] buffer) {

    }

    @Override
    public void setPreviewCallbackWithBuffer(CameraCallback.Preview preview) {

    }

    @Override
    public void setMaxPictureRatio(float maxPictureSizeRatio) {

    }

    @Override
    public void setPictureSize(int width, int height) {

    }

    @Override
    public void setPreviewSize(int width, int height) {

    }

    @Override
    public void setRotation(int degrees) {

    }

    @Override
    public void setUp(@Nullable CameraParameterBuilder parameterBuilder, int rotation, @Nullable SurfaceTexture surface) {
        //FAKE
    }

    @Override
    public void updateParameters() {

    }

    @Override
    public void updatePreviewCallback(@NotNull CameraCallback.Preview preview, boolean addCallbackBuffer) {

    }

    @Override
    public void updateSurfaceTexture(@NotNull SurfaceTexture texture) {

    }

    @Override
    public void updateBasicParameters(@Nullable CameraParameterBuilder parameterBuilder) {

    }

    @Override
    public void takePicture(CameraCallback.Shutter shutter, CameraCallback.Picture raw,
                            CameraCallback.Picture jpeg) {

        // Only the jpeg callback is used and it must be non-null; shutter and raw are never
        // called. The bytes are PNG despite the callback name, and quality 0 has no effect because
        // PNG ignores it.
        jpeg.onPictureTaken(encode(createBitmap(), Bitmap.CompressFormat.PNG, 0));
    }

    @Override
    public CameraType getCameraType() {
        return null;
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {

    }

    @Override
    public void setFocusMode(FocusMode focusMode) {

    }

    @NotNull
    @Override
    public CameraSize getCameraPreviewSize() {
        // Matches the 960x720 bitmap from createBitmap; a new object is built on each call.
        return new CameraSize(960, 720);
    }

    @Override
    public void addNewFocusArea(Rect rect) {

    }

    @Override
    public void cancelAutoFocus() {

    }

    @Override
    public List<CameraSize> getSupportedPictureSizes() {
        // Returns null, not an empty list, as does getSupportedPreviewSizes.
        return null;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        return null;
    }

    @Nullable
    @Override
    public CameraParameterBuilder getParamsBuilder() {
        return null;
    }

    /**
     * Compresses into memory; the quality value goes straight to Bitmap.compress, which ignores it
     * for lossless PNG.
     */
    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int jpegQuality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        bitmap.compress(format, jpegQuality, stream);

        return stream.toByteArray();
    }

    public Bitmap createBitmap() {

        // Each call allocates a fresh 960x720 ARGB_8888 bitmap, 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(960, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //Paint for background color
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        //Paint for text color
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(42);
        textPaint.setColor(Color.BLUE);

        //Stat layout with the text and paint
        StaticLayout layout = new StaticLayout("\n \n CameraSource \n not available, " +
                "\n is included in \n the dependencies?", textPaint, bitmap.getWidth() - 8,
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

        //Draw the text
        canvas.translate(6, 40);
        // Same centring as the surface version, so the text box spans x 6 to 958 on the 960-wide
        // bitmap.
        layout.draw(canvas);

        return bitmap;
    }

    /**
     * Copies pixels unencoded: for the 960x720 ARGB_8888 bitmap, getByteCount is 960 × 720 × 4 =
     * 2,764,800, and the returned backing array has exactly that length.
     */
    public byte[] getBytesStreamBitmap(@Nullable Bitmap bitmap) {

        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(byteBuffer);
        return byteBuffer.array();
    }
}
