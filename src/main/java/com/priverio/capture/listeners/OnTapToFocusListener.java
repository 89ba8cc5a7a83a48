package com.priverio.capture.listeners;

import android.graphics.Rect;

import com.priverio.camera.interfaces.CameraCallback;

/** Told when the user taps the preview to focus on an area. */
public interface OnTapToFocusListener {
    void onTapToFocus(Rect focusArea, boolean refocus, int delay, CameraCallback.AutoFocus callback);
}
