package com.priverio.interfaces;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import okio.BufferedSource;

/**
 * Supplies a captured image's bytes as an okio buffered source; clearImageData reports its outcome
 * as a boolean.
 */
public interface CapturedImage {

    /**
     * Fetch the imageBuffer
     * @param context android context
     * @return buffer stream of the image
     */
    @NotNull
    BufferedSource getImageBuffer(@NotNull Context context);

    /**
     * Clear any input buffers, if any
     * @return boolean
     */
    boolean clearImageData();
}
