package com.priverio.capture.enums;

/** The two capture modes: automatic (fires on a steady, detected receipt) and manual. */
public enum CaptureMode {
    AUTO, MANUAL
}
