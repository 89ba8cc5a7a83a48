package com.priverio.ui.classinjection.interfaces;

import android.view.Window;

/**
 * Sets a window's screen brightness (0 to 1).
 */
public interface VisualBrightness {

    void setBrightness(Window window, float brightness);
}
