/*
 * Watches accelerometer events, remaps their axes to the display's current rotation, and calls the
 * registered OnNotSteadyListener when an axis moves more than its AutoCaptureConfig sensitivity
 * since the previous event. The config arrives only through field injection by
 * NotSteadyDetector$$MemberInjector, so injection has to run before the first event; the listener
 * can be replaced or cleared at any time.
 */
package com.priverio.capture.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Display;
import android.view.Surface;

import com.priverio.capture.config.AutoCaptureConfig;
import com.priverio.capture.listeners.OnNotSteadyListener;

import javax.inject.Inject;

public class NotSteadyDetector implements SensorEventListener {

    @Inject
    AutoCaptureConfig mConfig;

    private OnNotSteadyListener mOnNotSteadyListener;
    /**
     * Last remapped reading per axis; they start at zero, so the first event is measured against
     * zero.
     */
    private float mPreviousSensorX = 0;
    private float mPreviousSensorY = 0;
    private float mPreviousSensorZ = 0;

    private Display mDisplay;

    public NotSteadyDetector(Display display) {
        mDisplay = display;
    }

    public void setOnNotSteadyListener(OnNotSteadyListener listener) {
        mOnNotSteadyListener = listener;
    }

    public void clearListener() {
        mOnNotSteadyListener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float sensorX = 0;
        float sensorY = 0;
        float sensorZ = 0;

        // Events from any other sensor type are ignored and leave the stored reading untouched.
        if (sensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;

        // Turns device axes into the screen's frame, for example at ROTATION_90 X becomes the
        // negated device Y; an unrecognised rotation leaves all three at zero.
        switch(mDisplay.getRotation()) {
            case Surface.ROTATION_0:
                sensorX = sensorEvent.values[0];
                sensorY = sensorEvent.values[1];
                sensorZ = sensorEvent.values[2];
                break;
            case Surface.ROTATION_90:
                sensorX = -sensorEvent.values[1];
                sensorY = sensorEvent.values[0];
                sensorZ = sensorEvent.values[2];
                break;
            case Surface.ROTATION_180:
                sensorX = -sensorEvent.values[0];
                sensorY = -sensorEvent.values[1];
                sensorZ = sensorEvent.values[2];
                break;
            case Surface.ROTATION_270:
                sensorX = sensorEvent.values[1];
                sensorY = -sensorEvent.values[0];
                sensorZ = sensorEvent.values[2];
                break;
            default:
                break;
        }

        float deltaX = sensorX - mPreviousSensorX;
        float deltaY = sensorY - mPreviousSensorY;
        float deltaZ = sensorZ - mPreviousSensorZ;

        // X has its own threshold while Y and Z share one: with an X sensitivity of 0.35, going
        // from 0.1 to 0.5 gives a delta of 0.4 and reports.
        if ((Math.abs(deltaX) > mConfig.getSteadyDetectorSensitivityX()) ||
                (Math.abs(deltaY) > mConfig.getSteadyDetectorSensitivityYZ()) ||
                (Math.abs(deltaZ) > mConfig.getSteadyDetectorSensitivityYZ())) {
            if (mPreviousSensorX < 1000 && mOnNotSteadyListener != null) {
                mOnNotSteadyListener.onNotSteady();
            }
        }

        // Stored whether or not a report fired, so each delta spans only two consecutive events.
        mPreviousSensorX = sensorX;
        mPreviousSensorY = sensorY;
        mPreviousSensorZ = sensorZ;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        //noop
    }
}
