package com.priverio.camera.enums;

/**
 * Focus setting passed to CameraSource.setFocusMode; the stub camera source ignores it.
 */
public enum FocusMode {
    /**
     * Autofocus mode.
     */
    AUTO,

    /**
     * Continuous auto focus mode intended for taking pictures.
     */
    CONTINUOUS_PICTURE,

    /**
     * Continuous auto focus mode intended for video recording.
     */
    CONTINUOUS_VIDEO,

    /**
     * Extended depth of field (EDOF).
     */
    EDOF,

    /**
     * Focus is fixed.
     */
    FIXED,

    /**
     * Macro (close-up) focus mode.
     */
    MACRO,

    /**
     * Focus is set at infinity.
     */
    INFINITY
}
