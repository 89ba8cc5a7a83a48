/*
 * Flash settings passed to CameraSource.setFlashMode, with UNKNOWN besides the three named modes.
 */
package com.priverio.camera.enums;

public enum FlashMode {
    UNKNOWN, FLASH_ON, FLASH_OFF, FLASH_AUTO
}
