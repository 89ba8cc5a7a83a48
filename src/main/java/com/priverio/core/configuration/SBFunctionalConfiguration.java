package com.priverio.core.configuration;

/** Which receipt functions the host app turns on. */
public class SBFunctionalConfiguration {
    private boolean offlineModeEnabled;

    public boolean getOfflineModeEnabled() {
        return offlineModeEnabled;
    }

    public void setOfflineModeEnabled(boolean offlineModeEnabled) {
        this.offlineModeEnabled = offlineModeEnabled;
    }
}
