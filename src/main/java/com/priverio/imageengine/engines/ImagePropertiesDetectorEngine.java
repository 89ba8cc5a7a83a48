package com.priverio.imageengine.engines;

/** An engine that measures an image's quality (blurriness, brightness). */
public interface ImagePropertiesDetectorEngine {
}
