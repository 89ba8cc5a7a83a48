package com.priverio.opencv;

import android.graphics.Bitmap;

import java.util.List;

/** Joins the sections of a long receipt, photographed one after another from top to bottom, into one image. */
public interface StitchingProcessor {
    void init(Bitmap data);

    void init(List<byte[]> data, int baseImageWidth, int baseImageHeight);

    void addNewSection(Bitmap data);

    void addNewSection(byte[] data);

    Bitmap stitch();

    byte[] getStitchedByteArray();
}
