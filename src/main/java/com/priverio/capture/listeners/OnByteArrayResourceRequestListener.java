package com.priverio.capture.listeners;

/** Gets the stored frame bytes of an image, or null when there are none. */
public interface OnByteArrayResourceRequestListener {
    void onByteArrayLoaded(byte[] bytes);
}
