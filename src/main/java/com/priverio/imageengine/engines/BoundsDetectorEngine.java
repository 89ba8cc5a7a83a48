package com.priverio.imageengine.engines;

import android.graphics.Bitmap;

import com.priverio.imageengine.BoundingBox;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 9}, bv = {1, 0, 2}, k = 1, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0012\n\0\n\u0002\u0010\b\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0018\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&J \u0010\u0004\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rH&J\b\u0010\u000f\u001a\u00020\tH&\u00a8\u0006\u0010"}, d2 = {"Lcom/priverio/imageengine/engines/BoundsDetectorEngine;", "", "clear", "", "detectBounds", "Lcom/priverio/imageengine/BoundingBox;", "bitmap", "Landroid/graphics/Bitmap;", "isRotated", "", "frame", "", "width", "", "height", "isOperational", "sensibill-image-engine_release"})
public interface BoundsDetectorEngine {
    public boolean isOperational();

    @NotNull
    public BoundingBox detectBounds(@NotNull Bitmap bitmap, boolean isRotated);

    @NotNull
    public BoundingBox detectBounds(@NotNull byte[] frame, int width, int height);

    public void clear();
}
