/*
 * Runs a bounding-box engine supplied by a subclass over a camera byte frame or a bitmap, and
 * hands the outcome to the registered listener as a graphic. The synchronous paths time the engine
 * call and build a themed BoundingBoxGraphic, or an empty one when the box is invalid. They
 * optionally attach debug lines built by the subclass, then clear the engine. The async path
 * passes the byte frame to a nested AsyncTask that shares the same lock, so engine use is
 * serialised across all paths, and posts its graphic on the main thread.
 */
package com.priverio.detector.detectors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.priverio.detector.listeners.OnGraphicDetectedListener;
import com.priverio.graphic.BoundingBoxTheme;
import com.priverio.graphic.engine.GraphicEngine;
import com.priverio.graphic.graphics.BoundingBoxGraphic;
import com.priverio.imageengine.BoundingBox;
import com.priverio.imageengine.engines.BoundsDetectorEngine;

public abstract class BoundsDetector implements ImageDetector {

    /**
     * Guards the two synchronous detect methods and the async task so that one call's detect and
     * clear steps are never interleaved with another's.
     */
    private final Object mLock = new Object();
    private Context mContext;
    private OnGraphicDetectedListener mCallback;
    /**
     * Debug lines are attached only while this is true, and it starts off false.
     */
    private boolean mIsDebugEnabled = false;
    /**
     * Used only on the synchronous paths; the async task always passes true when a box is found.
     */
    private boolean mShouldDraw = true;

    /**
     * Object Constructor.
     *
     * @param context Context for use
     */
    public BoundsDetector(Context context) {
        mContext = context;
    }

    @Override
    public void setGraphicDetectedCallback(OnGraphicDetectedListener callback) {
        mCallback = callback;
    }

    @Override
    public void setShouldDraw(boolean shouldDraw) {
        mShouldDraw = shouldDraw;
    }

    @Override
    public void enableDebug(boolean value) {
        mIsDebugEnabled = value;
    }

    @Override
    public void detect(@NonNull byte[] data, int imageWidth, int imageHeight) {
        synchronized (mLock) {
            final long start = System.currentTimeMillis();
            // The result is turned into a graphic and delivered before clear() runs, and all of it
            // happens under the lock.
            BoundingBox result = getEngine().detectBounds(data, imageWidth, imageHeight);
            // Measures only detectBounds, not graphic building or delivery; for example, a start
            // of 1000 and an end of 1035 give 35 ms for the debug lines.
            final long time = System.currentTimeMillis() - start;
            mCallback.onGraphicDetected(processResult(result, imageWidth, imageHeight, time));
            getEngine().clear();
        }
    }

    @Override
    public void detect(@NonNull Bitmap bitmap, boolean isRotated) {
        synchronized (mLock) {
            final long start = System.currentTimeMillis();
            BoundingBox result = getEngine().detectBounds(bitmap, isRotated);
            final long time = System.currentTimeMillis() - start;
            // The width and height shown in the debug lines come from the bitmap itself.
            mCallback.onGraphicDetected(processResult(result, bitmap.getWidth(), bitmap.getHeight(), time));
            getEngine().clear();
        }
    }

    private GraphicEngine.Graphic processResult(BoundingBox result, int width, int height, long time) {

        // Starting from an empty graphic means an invalid box still yields a graphic that can
        // carry debug lines.
        GraphicEngine.Graphic graphic = new BoundingBoxGraphic();

        if (result.isValid()) {
            graphic = new BoundingBoxGraphic(result.getImagePoints(), result.getImageSize(),
                    mShouldDraw, BoundingBoxTheme.INSTANCE.getBoundingBoxFill(),
                    BoundingBoxTheme.INSTANCE.getBoundingBoxOutline(),
                    BoundingBoxTheme.INSTANCE.getBoundingBoxStroke());
        }

        if (mIsDebugEnabled) {
            graphic.setDebugString(createDebugString(time, width, height));
        }

        return graphic;
    }

    @Override
    public void detectAsync(byte[] data, Bitmap bitmap, int imageWidth, int imageHeight) {

        // Only the byte frame is used and the bitmap argument is ignored; the callback is captured
        // as it is at this moment.
        AsyncDetectBounds asyncTask = new AsyncDetectBounds(getEngine(), mCallback, imageWidth,
                imageHeight);
        // Must be assigned before execute, because doInBackground synchronizes on this object.
        asyncTask.mLock = mLock;
        asyncTask.execute(data);
    }

    protected abstract String[] createDebugString(long time, int imageWidth, int imageHeight);

    protected abstract BoundsDetectorEngine getEngine();

    static class AsyncDetectBounds extends AsyncTask<byte[], Void, GraphicEngine.Graphic> {

        private BoundsDetectorEngine mBoundsEngine;
        private Object mLock;
        private OnGraphicDetectedListener mCallback;
        private int mImageWidth;
        private int mImageHeight;

        private AsyncDetectBounds(BoundsDetectorEngine engine, OnGraphicDetectedListener callback,
                                  int imageWidth, int imageHeight) {
            mBoundsEngine = engine;
            mCallback = callback;
            mImageWidth = imageWidth;
            mImageHeight = imageHeight;
        }

        @Override
        protected GraphicEngine.Graphic doInBackground(byte[]... data) {

            BoundingBoxGraphic graphic = new BoundingBoxGraphic();

            // A null frame returns the empty graphic without taking the lock or touching the
            // engine.
            if (data[0] == null) {
                return graphic;
            }

            synchronized (mLock) {
                BoundingBox result = mBoundsEngine.detectBounds(data[0], mImageWidth, mImageHeight);

                if (result.isValid()) {
                    // Unlike the synchronous path, this graphic gets no theme colours or debug
                    // lines.
                    graphic = new BoundingBoxGraphic(result.getImagePoints(), result.getImageSize(),
                            true);
                }

                mBoundsEngine.clear();
            }
            return graphic;
        }

        @Override
        protected void onPostExecute(GraphicEngine.Graphic graphic) {
            super.onPostExecute(graphic);
            // AsyncTask runs onPostExecute on the main thread, so the listener is called there.
            mCallback.onGraphicDetected(graphic);
        }
    }

}
