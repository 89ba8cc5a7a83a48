package com.priverio.core.extensions;

/**
 * An optional part of the SDK that an app may add; the SDK's own placeholder for one reports
 * itself as a stub.
 */
public interface SBExtension {

    boolean isStub();
}
