/*
 * Robolectric tests, with native graphics, of the receipt pipeline. One test draws a white receipt
 * on a grey photo, sorts the receipt's four corners with BoundingBoxUtil, crops with
 * OpenCVBitmapCropper, and checks the crop's size and centre colour. The other test cuts a
 * resource image into two overlapping strips. It then checks that StitchingProcessor, called as
 * init, then addNewSection, then stitch, gives back the full width and height.
 */
package com.priverio.opencv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.priverio.graphic.BoundingBoxUtil;
import com.priverio.opencvprocessor.OpenCVBitmapCropper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptImageTest {

    /** The crop box's corners, dragged in any order, crop the photo to the receipt inside them, straightened and grey. */
    @Test
    public void cropKeepsWhatLiesInsideTheBoxCorners() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // The receipt spans columns 100 to 220 and rows 50 to 270, so a correct crop is 120 pixels
        // wide and 220 tall.
        canvas.drawRect(100, 50, 220, 270, white);
        // Corners as the crop box keeps them: {row, width - column}.
        ArrayList<double[]> corners = new ArrayList<>(Arrays.asList(
                new double[]{270, 180}, new double[]{50, 300}, new double[]{270, 300}, new double[]{50, 180}));

        // The stored columns 180 and 300 are 400 - 220 and 400 - 100. The expected order starts at
        // row 50 with stored column 180, goes down to row 270, across to stored column 300, and
        // back up to row 50.
        List<double[]> sorted = BoundingBoxUtil.INSTANCE.sortImagePoints(corners);
        assertArrayEquals(new double[]{50, 180}, sorted.get(0), 0);
        assertArrayEquals(new double[]{270, 180}, sorted.get(1), 0);
        assertArrayEquals(new double[]{270, 300}, sorted.get(2), 0);
        assertArrayEquals(new double[]{50, 300}, sorted.get(3), 0);

        // The size is passed as {300, 400}, which are the photo's row and column counts.
        Bitmap cropped = new OpenCVBitmapCropper().cropBitmap(photo, sorted, new int[]{300, 400});
        // Expected width 120 is 220 - 100 and expected height 220 is 270 - 50, each allowed 2
        // pixels either way.
        assertEquals(120, cropped.getWidth(), 2);
        assertEquals(220, cropped.getHeight(), 2);
        // (60, 110) is the middle of a 120 by 220 crop, well inside the white area, so its red and
        // blue channels should both be high and equal.
        int centre = cropped.getPixel(60, 110);
        assertTrue(Color.red(centre) > 200 && Color.red(centre) == Color.blue(centre));
    }

    /** Two photos of a long receipt that overlap are joined where they overlap, into the receipt's full length. */
    @Test
    public void overlappingSectionsStitchIntoTheWholeReceipt() throws Exception {
        Bitmap receipt;
        try (InputStream in = getClass().getResourceAsStream("/receipt.png")) {
            receipt = BitmapFactory.decodeStream(in);
        }
        // The top strip keeps rows 0 to 379 and the bottom strip keeps rows 260 to 599. They share
        // 120 rows and together span 600, so receipt.png must be at least 240 wide and 600 tall.
        Bitmap top = Bitmap.createBitmap(receipt, 0, 0, 240, 380);
        Bitmap bottom = Bitmap.createBitmap(receipt, 0, 260, 240, 340);

        StitchingProcessor processor = ProcessorFactory.getStitchingProcessor();
        processor.init(top);
        processor.addNewSection(bottom);
        Bitmap stitched = processor.stitch();

        assertEquals(240, stitched.getWidth());
        assertEquals(600, stitched.getHeight(), 2);
        assertTrue(processor.getStitchedByteArray().length > 0);
    }
}
