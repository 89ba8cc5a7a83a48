/*
 * Feeds hand-built accelerometer readings into the not-steady detector and counts how often its
 * listener fires. The detector takes its thresholds from the default auto-capture configuration
 * bound through InjectionScope, and takes the default display from the window manager.
 */
package com.priverio.capture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.WindowManager;

import com.priverio.capture.config.AutoCaptureConfig;
import com.priverio.capture.config.DefaultAutoCaptureConfig$$Factory;
import com.priverio.capture.detectors.NotSteadyDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.InjectionScope;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotSteadyDetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private SensorEvent reading(float x, float y, float z) {
        // Robolectric builds the event from the shadow sensor with x, y and z in that order.
        return SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, y, z}).build();
    }

    /** Sideways moves over 0.35 and up, down or forward moves over 2 between readings count as not steady. */
    @Test
    public void movesBeyondTheConfiguredSensitivitiesAreNotSteady() {
        NotSteadyDetector detector = new InjectionScope()
                .bind(AutoCaptureConfig.class, new DefaultAutoCaptureConfig$$Factory())
                .inject(new NotSteadyDetector(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()));
        AtomicInteger notSteady = new AtomicInteger();
        detector.setOnNotSteadyListener(notSteady::incrementAndGet);

        detector.onSensorChanged(reading(0.1f, 1.5f, 1.5f));
        // The first reading has nothing to compare with, so it does not count.
        assertEquals(0, notSteady.get());
        detector.onSensorChanged(reading(0.6f, 1.5f, 1.5f));
        // x moves 0.5, above 0.35, so the count goes to 1.
        assertEquals(1, notSteady.get());
        detector.onSensorChanged(reading(0.6f, 4f, 1.5f));
        // y moves 2.5, above 2, so the count goes to 2.
        assertEquals(2, notSteady.get());
        detector.onSensorChanged(reading(0.6f, 4f, -1f));
        // z moves from 1.5 to −1, a change of 2.5 in size, so a move in the negative direction
        // counts too: 3.
        assertEquals(3, notSteady.get());
        detector.onSensorChanged(reading(0.7f, 5.5f, 0.5f));
        // Each axis changes less than its limit (x by 0.1, y by 1.5, z by 1.5), so the count stays
        // at 3; measured against the first reading, x would have moved 0.6, so the comparison is
        // with the previous reading.
        assertEquals(3, notSteady.get());
    }
}
