package com.priverio.capture.listeners;

/** Told when the camera has focused for a capture. */
public interface OnFocusListener {
    void onFocus();
}
