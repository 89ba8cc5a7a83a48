/*
 * Fixed AutoCaptureConfig returning literal constants; NotSteadyDetector compares X accelerometer
 * deltas against the smaller X value and Y and Z deltas against the shared larger one.
 */
package com.priverio.capture.config;

import javax.inject.Inject;

public class DefaultAutoCaptureConfig implements AutoCaptureConfig {

    @Inject
    public DefaultAutoCaptureConfig() {
    }


    @Override
    public double getSteadyDetectorSensitivityX() {
        return 0.35;
    }

    @Override
    public double getSteadyDetectorSensitivityYZ() {
        return 2;
    }

    @Override
    public int getConfidenceThreshold() {
        return 9;
    }

    @Override
    public int getMinimumTimeThreshold() {
        return 2000;
    }
}
