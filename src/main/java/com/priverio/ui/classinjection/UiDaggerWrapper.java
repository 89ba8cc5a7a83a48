package com.priverio.ui.classinjection;

/**
 * Holds the component that injects the SDK's screens.
 */
public final class UiDaggerWrapper {

    private static UiComponent component;

    private UiDaggerWrapper() {
    }

    public static synchronized UiComponent getComponent() {
        if (component == null) {
            component = new UiComponent();
        }
        return component;
    }
}
