package com.priverio.capture.listeners;

/** Told when the device moves more than the auto capture allows. */
public interface OnNotSteadyListener {
    void onNotSteady();
}
