/*
 * Supplies a single OcrTextDetectorEngine instance to its callers.
 */
package com.priverio.capture.config;

import com.priverio.imageengine.engines.OcrTextDetectorEngine;

public interface ListOfEngines {
    OcrTextDetectorEngine getOcrTextEngine();
}
