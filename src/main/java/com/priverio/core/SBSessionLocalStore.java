package com.priverio.core;

import com.priverio.core.configuration.FunctionalConfiguration;

/**
 * The present session's store, for code that is not injected.
 */
public final class SBSessionLocalStore {

    private SBSessionLocalStore() {
    }

    public static FunctionalConfiguration getSdkConfiguration() {
        return CoreDaggerWrapper.getComponent().sessionStore().getSdkConfiguration();
    }
}
