package com.priverio.detector.listeners;

import com.priverio.graphic.engine.GraphicEngine;

import org.jetbrains.annotations.NotNull;

/**
 * A listener that is notified when a graphic has been detected.
 */
public interface OnGraphicDetectedListener {

    /**
     * Called when a graphic has been detected
     *
     * @param graphic the detected graphic
     */
    void onGraphicDetected(@NotNull GraphicEngine.Graphic graphic);

}
