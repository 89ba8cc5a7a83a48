package com.priverio.graphic.engine;

/** A view that draws graphics (bounding boxes, text boxes) over a camera preview or image. */
public interface GraphicOverlay {
    void clearOverlay();

    void replaceGraphic(GraphicEngine.Graphic graphic);

    void drawGraphic(GraphicEngine.Graphic graphic);

    void removeGraphic(GraphicEngine.Graphic graphic);

    void setPreviewPadding(int width, int height);
}
