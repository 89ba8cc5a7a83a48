package com.priverio.capture.listeners;

import android.graphics.Bitmap;

/** Gets a stored image once it is read back. */
public interface OnBitmapResourceRequestListener {
    void onBitmapLoaded(Bitmap bitmap, String path);
}
