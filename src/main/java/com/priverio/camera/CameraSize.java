/*
 * Immutable width and height pair that callers use instead of the camera API's own size type.
 * getListOfCustomCameraSizeFrom copies a Camera.Size list into these values in the same order, and
 * toString prints forms such as 640x480.
 */
package com.priverio.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/** A camera picture or preview size, independent of the camera API. */
public class CameraSize {
    private final int width;
    private final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static List<CameraSize> getListOfCustomCameraSizeFrom(List<Camera.Size> sizes) {
        List<CameraSize> list = new ArrayList<>();
        // An empty input gives an empty list, and a null list throws.
        for (Camera.Size size : sizes) {
            list.add(new CameraSize(size.width, size.height));
        }
        return list;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
