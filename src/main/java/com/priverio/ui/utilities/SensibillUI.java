package com.priverio.ui.utilities;

/**
 * The SDK screens' shared state: the publisher that hands each screen's lifecycle on to the
 * listeners registered with it.
 */
public final class SensibillUI {

    public static final SensibillUI INSTANCE = new SensibillUI();

    private final InternalActivityLifecycleListener publisher = new InternalActivityLifecycleListener();

    private SensibillUI() {
    }

    public InternalActivityLifecycleListener getPublisher() {
        return publisher;
    }
}
