package com.priverio.capture.listeners;

/** Told when an overlay asks for a photo. */
public interface OnCaptureListener {
    void onCapture();
}
