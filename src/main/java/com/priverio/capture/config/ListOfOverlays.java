/*
 * Supplies a list of DynamicOverlay instances to its callers.
 */
package com.priverio.capture.config;

import com.priverio.capture.overlays.DynamicOverlay;

import java.util.List;

public interface ListOfOverlays {
    List<DynamicOverlay> getOverlays();
}
