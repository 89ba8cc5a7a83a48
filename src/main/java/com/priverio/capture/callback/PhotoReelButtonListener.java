/*
 * Callback that receives an optional bitmap together with a non-null badge text.
 */
package com.priverio.capture.callback;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public interface PhotoReelButtonListener {
    void onNewInfoReady(@Nullable Bitmap bitmap, @NotNull String badgeText);
}
