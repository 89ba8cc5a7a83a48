/*
 * Turns a barcode type and text into a black-and-white Bitmap of a fixed size using ZXing. The
 * constructor only captures its inputs; renderBitmap does all the work on the calling thread. It
 * maps the BarcodeType to the matching ZXing format and writer, encodes the content into a
 * BitMatrix at the requested size, and copies each cell into a pixel. It returns null instead of
 * throwing when a dimension is zero, the type has no case, or encoding fails.
 */
package com.priverio.extension.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.priverio.core.extensions.BarcodeType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import app.core.ExceptionLogger;

public class BarcodeRenderer {
    private int mWidth;
    private int mHeight;
    private BarcodeType mBarcodeType;
    private String mContent;

    public BarcodeRenderer(int width, int height, BarcodeType barcodeType, String content) {
        mWidth = width;
        mHeight = height;
        mBarcodeType = barcodeType;
        mContent = content;
    }


    public Bitmap renderBitmap() {
        // Returns before any encoding; BarCodeView relies on this null to keep its current image
        // while it has no size.
        if (mWidth == 0 || mHeight == 0)
            return null;

        Writer writer = null;
        BarcodeFormat format = null;
        // Each case pairs a format with its own writer, because a ZXing writer throws when given
        // any other format, and the catch below would turn that into null.
        switch (mBarcodeType) {
            case QR:
                format = BarcodeFormat.QR_CODE;
                writer = new QRCodeWriter();
                break;
            case CODE_128:
                format = BarcodeFormat.CODE_128;
                writer = new Code128Writer();
                break;
            case CODE_39:
                format = BarcodeFormat.CODE_39;
                writer = new Code39Writer();
                break;
            case CODABAR:
                format = BarcodeFormat.CODABAR;
                writer = new CodaBarWriter();
                break;
            case EAN_13:
                format = BarcodeFormat.EAN_13;
                writer = new EAN13Writer();
                break;
            case EAN_8:
                format = BarcodeFormat.EAN_8;
                writer = new EAN8Writer();
                break;
            case CODE_93:
                format = BarcodeFormat.CODE_93;
                writer = new Code93Writer();
                break;
            case UPCA:
                format = BarcodeFormat.UPC_A;
                writer = new UPCAWriter();
                break;
            case UPCE:
                format = BarcodeFormat.UPC_E;
                writer = new UPCEWriter();
                break;
            case INTERLEAVED_2_OF_5:
                format = BarcodeFormat.ITF;
                writer = new ITFWriter();
                break;
            case AZTEC:
                format = BarcodeFormat.AZTEC;
                writer = new AztecWriter();
                break;
            case PDF_417:
                format = BarcodeFormat.PDF_417;
                writer = new PDF417Writer();
                break;
        }

        // writer stays null for any type without a case, which falls through to the null result.
        if (null != writer) {
            try {
                // The width and height are passed to ZXing as the target size, and the loop below
                // reads only the first mWidth by mHeight cells of the matrix.
                final BitMatrix bitMatrix = writer.encode(mContent, format, mWidth, mHeight);

                // RGB_565 has no alpha channel and uses 2 bytes per pixel, which is enough for
                // pure black and white; a 200 by 100 code takes 40,000 bytes and 20,000 setPixel
                // calls.
                Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
                int color;
                for (int x = 0; x < mWidth; x++) {
                    for (int y = 0; y < mHeight; y++) {
                        // A set cell is a dark module, drawn black; every other cell is drawn
                        // white.
                        color = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        bmp.setPixel(x, y, color);
                    }
                }
                return bmp;
            } catch (Exception ex) {
                ExceptionLogger.log(ex);
            }
        }
        return null;
    }

}
