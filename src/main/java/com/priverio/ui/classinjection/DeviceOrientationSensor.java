/*
 * Turns raw orientation degrees into portrait or landscape and tells registered listeners only
 * when that class changes. Adding a listener enables the system sensor, and removing the last one
 * disables it. The last known class, seeded from the current configuration, is the shared state
 * that filters out repeats.
 */
package com.priverio.ui.classinjection;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.priverio.ui.classinjection.interfaces.OrientationSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's orientation sensor: listeners hear {@link Configuration#ORIENTATION_PORTRAIT} or
 * {@link Configuration#ORIENTATION_LANDSCAPE} each time the device is turned from one to the other.
 * The sensor runs only while someone listens.
 */
public class DeviceOrientationSensor implements OrientationSensor {

    private final List<OrientationChangeListener> mListeners = new ArrayList<>();
    private final OrientationEventListener mEvents;
    private int mOrientation;

    public DeviceOrientationSensor(Context context) {
        mOrientation = context.getResources().getConfiguration().orientation;
        mEvents = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees != ORIENTATION_UNKNOWN) {
                    // Open ranges around 90 and 270 degrees count as landscape: 90 gives
                    // landscape, while exactly 45 or 200 gives portrait.
                    turnedTo((degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315)
                            ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
                }
            }
        };
    }

    private void turnedTo(int orientation) {
        if (orientation != mOrientation) {
            mOrientation = orientation;
            // Iterates over a copy so a listener may remove itself during the callback without a
            // ConcurrentModificationException.
            for (OrientationChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onOrientationChanged(orientation);
            }
        }
    }

    @Override
    public void addOrientationChangeListener(OrientationChangeListener listener) {
        // A duplicate add is ignored, but enable still runs each time.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        mEvents.enable();
    }

    @Override
    public void removeOrientationChangeListener(OrientationChangeListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mEvents.disable();
        }
    }
}
