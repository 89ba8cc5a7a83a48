package com.priverio.rest.network;

/**
 * Whether the SDK's connections pin the server's certificate.
 */
public class SSLPinning {
    private final boolean enabled;

    public SSLPinning(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
