/*
 * Supplies the working barcode extension. createImageView returns a BarCodeView that renders
 * itself after layout, and renderBitmap renders synchronously on the caller's thread, returning
 * null for a zero size or a failed encode.
 */
package com.priverio.extension.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.priverio.core.extensions.BarcodeExtension;
import com.priverio.core.extensions.BarcodeType;

public class BarcodeExtensionImpl implements BarcodeExtension {

    @Override
    public ImageView createImageView(Context context, BarcodeType barcode, String content) {
        final BarCodeView imageView = new BarCodeView(context);
        // A new view has no size yet, so this only stores the barcode until its first
        // onSizeChanged.
        imageView.setBarCode(barcode, content);
        return imageView;
    }

    @Override
    public Bitmap renderBitmap(int width, int height, BarcodeType barcode, String content) {
        return new BarcodeRenderer(width, height, barcode, content).renderBitmap();
    }

    @Override
    public boolean isStub() {
        return false;
    }
}
