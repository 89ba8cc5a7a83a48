package com.priverio.core.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Draws barcodes: a view that shows one, or a bitmap of the given size.
 */
public interface BarcodeExtension {

    ImageView createImageView(Context context, BarcodeType barcode, String content);

    Bitmap renderBitmap(int width, int height, BarcodeType barcode, String content);

    boolean isStub();
}
