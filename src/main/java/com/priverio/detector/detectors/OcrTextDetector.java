/*
 * Runs an OCR engine supplied by a subclass over a camera byte frame or a bitmap, and delivers the
 * recognised text to the registered listener as an OcrTextGraphic. Each path first checks that the
 * engine is operational and otherwise returns without calling the listener. The synchronous detect
 * methods hold this detector's monitor, time the engine call and add debug lines built by the
 * subclass when enabled. The async path accepts only a bitmap, runs recognition on AsyncTask's
 * thread pool and posts the result on the main thread.
 */
package com.priverio.detector.detectors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.detector.listeners.OnGraphicDetectedListener;
import com.priverio.graphic.engine.GraphicEngine;
import com.priverio.graphic.graphics.OcrTextGraphic;
import com.priverio.imageengine.OcrText;
import com.priverio.imageengine.engines.OcrTextDetectorEngine;

/**
 * Ocr Text detector base class
 */
public abstract class OcrTextDetector implements ImageDetector {

    private OnGraphicDetectedListener mCallback;
    private boolean mIsDebugEnabled;
    private boolean mShouldDraw;

    /**
     * Object Constructor.
     *
     * @param context Context for use
     */
    public OcrTextDetector(@NonNull Context context) {
        // Enable debug as default
        mIsDebugEnabled = true;
        // The context argument is not kept, and drawing starts enabled.
        mShouldDraw = true;
    }

    @Override
    public void setGraphicDetectedCallback(@NonNull OnGraphicDetectedListener listener) {
        mCallback = listener;
    }

    @Override
    public void setShouldDraw(boolean shouldDraw) {
        mShouldDraw = shouldDraw;
    }

    @Override
    public void enableDebug(boolean isEnable) {
        mIsDebugEnabled = isEnable;
    }

    /**
     * Both detect overloads synchronize on this instance, so they never run the engine at the same
     * moment; the background task below does not take this monitor.
     */
    @Override
    public synchronized void detect(@NonNull byte[] data, int imageWidth, int imageHeight) {
        // When the engine is not operational, the call returns with no graphic and no callback.
        if (getEngine().isOperational()) {
            final long start = System.currentTimeMillis();
            OcrText result = getEngine().detectText(data, imageWidth, imageHeight);
            // Covers only detectText, so graphic building and listener time are excluded from the
            // debug figure.
            final long time = System.currentTimeMillis() - start;
            mCallback.onGraphicDetected(processResult(result, imageWidth, imageHeight, time));
        }
    }

    @Override
    public synchronized void detect(@NonNull Bitmap bitmap, boolean isRotated) {
        if (getEngine().isOperational()) {
            final long start = System.currentTimeMillis();
            OcrText result = getEngine().detectText(bitmap, isRotated);
            final long time = System.currentTimeMillis() - start;
            mCallback.onGraphicDetected(processResult(result, bitmap.getWidth(), bitmap.getHeight(),
                    time));
        }
    }

    private GraphicEngine.Graphic processResult(OcrText result, int imageWidth, int imageHeight,
                                    long time) {
        // An empty graphic is the fallback, so an invalid result still reaches the listener and
        // can still carry debug lines.
        GraphicEngine.Graphic result_graphic = new OcrTextGraphic();
        if (result.isValid()) {
            // The size is packed as a two-element array in width-then-height order, for example
            // {1280, 720}.
            result_graphic = new OcrTextGraphic(result.getTextMap(),
                    new int[]{imageWidth, imageHeight}, mShouldDraw);
        }

        if (mIsDebugEnabled) {
            result_graphic.setDebugString(createDebugString(time, imageWidth, imageHeight));
        }

        return result_graphic;
    }

    @Override
    public void detectAsync(@Nullable byte[] data, @Nullable Bitmap bitmap, int imageWidth, int
            imageHeight) {

        // The byte frame is ignored; a null bitmap or an engine that is not operational means no
        // task starts and the listener hears nothing.
        if (getEngine().isOperational() && bitmap != null) {
            AsyncDetectOcrText async_task = new AsyncDetectOcrText(getEngine(), mCallback);
            // THREAD_POOL_EXECUTOR lets several recognition tasks run in parallel, unlike plain
            // execute().
            async_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        }
    }

    /**
     * Creates the debug string from the results of the detection
     *
     * @param time        Time in milliseconds the engine took for the detection
     * @param imageWidth  Width of the image
     * @param imageHeight Height of the image
     * @return Array with the debug string lines
     */
    @NonNull
    protected abstract String[] createDebugString(long time, int imageWidth, int imageHeight);

    /**
     * Retrieves Ocr Text engine reference
     *
     * @return Ocr text engine reference
     */
    @NonNull
    protected abstract OcrTextDetectorEngine getEngine();

    static final class AsyncDetectOcrText extends
            AsyncTask<Bitmap, Void, GraphicEngine.Graphic> {

        private final OcrTextDetectorEngine mTextEngine;
        private final OnGraphicDetectedListener mCallback;

        public AsyncDetectOcrText(@NonNull OcrTextDetectorEngine engine,
                                  @Nullable OnGraphicDetectedListener callback) {
            // The callback is fixed when the task is created, so a later
            // setGraphicDetectedCallback does not redirect this task's result.
            mTextEngine = engine;
            mCallback = callback;
        }

        @NonNull
        @Override
        protected GraphicEngine.Graphic doInBackground(@NonNull Bitmap... bitmaps) {

            GraphicEngine.Graphic result_graphic = new OcrTextGraphic();

            // The engine state is checked again on the worker thread before use; if it is not
            // operational, the empty graphic is returned.
            if (mTextEngine.isOperational()) {
                // Only the first bitmap is read and it is always treated as not rotated; no debug
                // lines are added on this path.
                OcrText result = mTextEngine.detectText(bitmaps[0], false);
                if (result.isValid()) {
                    result_graphic = new OcrTextGraphic(result.getTextMap(),
                            new int[]{bitmaps[0].getWidth(), bitmaps[0].getHeight()}, true);
                }
            }

            return result_graphic;
        }

        @Override
        protected void onPostExecute(@NonNull GraphicEngine.Graphic graphic) {
            super.onPostExecute(graphic);

            // Without a listener the finished graphic is simply dropped.
            if (mCallback == null) {
                return;
            }

            mCallback.onGraphicDetected(graphic);
        }
    }
}
