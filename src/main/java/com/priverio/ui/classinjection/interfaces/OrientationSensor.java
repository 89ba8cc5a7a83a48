package com.priverio.ui.classinjection.interfaces;

/**
 * Tells listeners when the device is turned: 1 when it is held upright, 2 when on its side.
 */
public interface OrientationSensor {

    void addOrientationChangeListener(OrientationChangeListener listener);

    void removeOrientationChangeListener(OrientationChangeListener listener);

    /** Told the new orientation. */
    interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }
}
