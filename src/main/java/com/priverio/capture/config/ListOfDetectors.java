/*
 * Supplies a list of ImageDetector instances to its callers.
 */
package com.priverio.capture.config;

import com.priverio.detector.detectors.ImageDetector;

import java.util.List;

public interface ListOfDetectors {
    List<ImageDetector> getImageDetectors();
}
