package com.priverio.camera.enums;

/**
 * Type of Camera
 */
public enum CameraType {
    /**
     * Which camera to open; passed to CameraSource.open.
     */
    BACK, FRONT
}
