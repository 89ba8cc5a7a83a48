package com.priverio.graphic.graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.priverio.graphic.PaintUtil;
import com.priverio.graphic.engine.GraphicEngine;

import java.util.Map;

/**
 *
 * Graph object that draws OCR text blocks and their bounding boxes.
 *
 * @see GraphicEngine
 * @see GraphicEngine.Graphic
 *
 */
public class OcrTextGraphic extends GraphicEngine.Graphic {
    /**
     * Key is the text to draw. The value is read as [left, top, right, bottom].
     */
    private Map<String, float[]> mTextBlocks;
    private int mImageWidth = 0;
    private int mImageHeight = 0;

    /**
     * Constructs an empty object and will not be drawn.
     */
    public OcrTextGraphic() {
        mIsValid = false;
    }

    /**
     * Constructs an object to draw with default colors.
     *
     * @param blocks the mapping of OCR text and it's locations.
     * @param shouldDraw of this should draw to the preview.
     */
    public OcrTextGraphic(Map<String, float[]> blocks, int[] imageSize, boolean shouldDraw) {
        mTextBlocks = blocks;
        // imageSize[0] is stored as width and imageSize[1] as height.
        mImageWidth = imageSize[0];
        mImageHeight = imageSize[1];
        mShouldDraw = shouldDraw;
        mIsValid = true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (mTextBlocks == null || mTextBlocks.isEmpty()) {
            return;
        }

        for (Map.Entry<String, float[]> block : mTextBlocks.entrySet()) {
            float[] coordsArray = mTextBlocks.get(block.getKey()).clone();
            coordsArray[0] = translateX(coordsArray[0] * (getExpectedWidth() / mImageWidth)); // left
            coordsArray[1] = translateY(coordsArray[1] * (getExpectedHeight() / mImageHeight)); // top
            coordsArray[2] = translateX(coordsArray[2] * (getExpectedWidth() / mImageWidth)); // right
            coordsArray[3] = translateY(coordsArray[3] * (getExpectedHeight() / mImageHeight)); // bottom
            RectF textBlock = new RectF(coordsArray[0], coordsArray[1], coordsArray[2], coordsArray[3]);
            // Both paints are applied to the same rectangle, border first.
            canvas.drawRect(textBlock, PaintUtil.Companion.getBoundingPaint());
            canvas.drawRect(textBlock, PaintUtil.Companion.getRectPaint());
            // drawText's y is the baseline, so the text sits on the block's bottom edge, starting
            // at its left.
            canvas.drawText(block.getKey(), coordsArray[0], coordsArray[3], PaintUtil.Companion.getTextPaint());
        }
    }

}
