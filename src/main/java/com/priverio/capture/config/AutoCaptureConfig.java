/*
 * Supplies the X and shared Y/Z steadiness sensitivities plus confidence and minimum-time
 * thresholds.
 */
package com.priverio.capture.config;

public interface AutoCaptureConfig {

    double getSteadyDetectorSensitivityX();

    double getSteadyDetectorSensitivityYZ();

    int getConfidenceThreshold();

    int getMinimumTimeThreshold();
}
