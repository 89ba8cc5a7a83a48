/*
 * An immutable value object holding the settings the SDK was initialized with. Its constructor is
 * package-private, and InitializationBuilder.build() is the one shown caller. DaggerCoreComponent
 * reads its configuration and analytics listener through SensibillSDK.initializer when it builds
 * the session store and the tracker.
 */
package com.priverio.core;

import android.content.Context;

import com.priverio.core.analytic.OnTrackEventListener;
import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.rest.network.SBEnvironment;
import com.priverio.tokenprovider.TokenProvider;

/**
 * What the SDK is initialised with; built by {@link InitializationBuilder}.
 */
public class Initializer {
    private final Context context;
    /**
     * Declared as SBEnvironment, so the DefaultEnvironment that the builder passes in is
     * assignable to it and is stored through that type.
     */
    private final SBEnvironment environment;
    private final boolean certificatePinningEnabled;
    /**
     * Null when authTokenProvider was never called on the builder.
     */
    private final TokenProvider tokenProvider;
    private final FunctionalConfiguration configuration;
    /**
     * May be null. DefaultAnalyticsTracker then forwards no events.
     */
    private final OnTrackEventListener onTrackEventListener;

    Initializer(Context context, SBEnvironment environment, boolean certificatePinningEnabled, TokenProvider tokenProvider,
                FunctionalConfiguration configuration, OnTrackEventListener onTrackEventListener) {
        this.context = context;
        this.environment = environment;
        this.certificatePinningEnabled = certificatePinningEnabled;
        this.tokenProvider = tokenProvider;
        this.configuration = configuration;
        this.onTrackEventListener = onTrackEventListener;
    }

    public Context getContext() {
        return context;
    }

    public SBEnvironment getEnvironment() {
        return environment;
    }

    public boolean isCertificatePinningEnabled() {
        return certificatePinningEnabled;
    }

    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public FunctionalConfiguration getConfiguration() {
        return configuration;
    }

    public OnTrackEventListener getOnTrackEventListener() {
        return onTrackEventListener;
    }
}
