package com.priverio.graphic;

/** Told when the user starts and stops dragging a corner of the crop box. */
public interface CroppingImageCallback {
    void onActiveCropping();

    void onDisableCropping();
}
