/*
 * A static holder of the CoreComponent in use. All three methods synchronize on the class, so
 * getComponent called during a release sees either the component or the exception.
 */
package com.priverio.core;

/** Holds the component of the SDK's current initialisation. */
public final class CoreDaggerWrapper {
    private static CoreComponent component;

    private CoreDaggerWrapper() {
    }

    public static synchronized void initComponent(CoreComponent coreComponent) {
        component = coreComponent;
    }

    public static synchronized CoreComponent getComponent() {
        // Null both before initComponent and after release, so callers get an exception instead of
        // a null component.
        if (component == null) {
            throw new IllegalStateException("The SDK is not initialized");
        }
        return component;
    }

    public static synchronized void release() {
        component = null;
    }
}
