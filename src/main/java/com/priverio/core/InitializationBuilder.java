/*
 * Collects what SensibillSDK.initialize needs. The context and environment are fixed in the
 * constructor. The token provider, configuration and analytics listener are optional, and each
 * setter returns the builder so calls can be chained. build() takes the pinning flag from the
 * environment's base URL and hands everything to the package-private Initializer constructor.
 */
package com.priverio.core;

import android.content.Context;

import com.priverio.core.analytic.OnTrackEventListener;
import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.tokenprovider.TokenProvider;

/**
 * Builds the {@link Initializer} for {@link SensibillSDK#initialize}. Certificate pinning is off
 * unless the environment's address is https.
 */
public class InitializationBuilder {
    private final Context context;
    private final DefaultEnvironment environment;
    private TokenProvider tokenProvider;
    /**
     * Starts as a fresh configuration, so build() passes null only if configuration(null) was
     * called.
     */
    private FunctionalConfiguration configuration = new FunctionalConfiguration();
    private OnTrackEventListener onTrackEventListener;

    public InitializationBuilder(Context context, DefaultEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }

    public InitializationBuilder authTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
        return this;
    }

    public InitializationBuilder configuration(FunctionalConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public InitializationBuilder onTrackEventListener(OnTrackEventListener onTrackEventListener) {
        this.onTrackEventListener = onTrackEventListener;
        return this;
    }

    public Initializer build() {
        String url = environment.getBaseUrl();
        // A base URL starting with "https:" gives true. A null URL, one starting with "http:", or
        // one written "HTTPS:" gives false, since startsWith compares case by case.
        return new Initializer(context, environment, url != null && url.startsWith("https:"), tokenProvider, configuration, onTrackEventListener);
    }
}
