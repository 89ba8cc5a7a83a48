package com.priverio.capture.callback;

import android.graphics.Bitmap;

import app.core.Nullable2;
import app.core.NonNull2;

public interface PhotoReelButtonListener {
    /**
     * bitmap may be null; badgeText must never be null.
     */
    void onNewInfoReady(@Nullable2 Bitmap bitmap, @NonNull2 String badgeText);
}
