package com.priverio.detector.detectors;

import android.graphics.Bitmap;

import com.priverio.detector.listeners.OnGraphicDetectedListener;

/** Finds something (a receipt's bounds, text) in camera frames or images and hands on a graphic of it. */
public interface ImageDetector {
    void setGraphicDetectedCallback(OnGraphicDetectedListener callback);

    void setShouldDraw(boolean shouldDraw);

    void enableDebug(boolean value);

    void detect(byte[] data, int imageWidth, int imageHeight);

    void detect(Bitmap bitmap, boolean isRotated);

    void detectAsync(byte[] data, Bitmap bitmap, int imageWidth, int imageHeight);
}
