package com.priverio.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.priverio.core.extensions.BarcodeExtension;
import com.priverio.core.extensions.BarcodeType;
import com.priverio.rest.model.BarcodeModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.UUID;

/**
 * Barcode images drawn once by the barcode extension and kept as files, one per barcode and scale.
 * Two-dimensional codes are square; the others are three times as wide as high.
 */
public class BarcodeCache {
    private static final int BASE_WIDTH = 300;
    private static final EnumSet<BarcodeType> SQUARE = EnumSet.of(BarcodeType.QR, BarcodeType.DATA_MATRIX, BarcodeType.AZTEC);

    private final File mDirectory;
    private final BarcodeExtension mExtension;

    public BarcodeCache(File directory, BarcodeExtension extension) {
        mDirectory = directory;
        mExtension = extension;
    }

    /** Draws the barcode at the scale and keeps it, unless it is kept already; false if it can't be drawn. */
    public boolean renderAndSave(BarcodeModel barcode, int scale) {
        File file = fileOf(barcode, scale);
        if (file.exists()) {
            return true;
        }
        int width = BASE_WIDTH * scale;
        Bitmap bitmap = mExtension.renderBitmap(width, SQUARE.contains(barcode.getType()) ? width : width / 3,
                barcode.getType(), barcode.getText());
        if (bitmap == null || !(mDirectory.isDirectory() || mDirectory.mkdirs())) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                file.delete();
                return false;
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** The barcode drawn at the scale, or null if it isn't kept. */
    public Bitmap getBitmap(BarcodeModel barcode, int scale) {
        File file = fileOf(barcode, scale);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    private File fileOf(BarcodeModel barcode, int scale) {
        String key = barcode.getType().getValue() + "\n" + barcode.getText();
        return new File(mDirectory, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + "@" + scale + ".png");
    }
}
