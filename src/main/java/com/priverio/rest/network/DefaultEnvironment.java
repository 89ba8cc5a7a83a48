package com.priverio.rest.network;

import android.net.Uri;

import app.core.AppUtils;

/**
 * The receipt servers the SDK may be started against. The bank's receipt server stands under the
 * bank server's address (the app's server setting), at its receipts path.
 */
public enum DefaultEnvironment implements SBEnvironment {
    BANK("receipts/v1/");

    private final String path;

    DefaultEnvironment(String path) {
        this.path = path;
    }

    @Override
    public String getBaseUrl() {
        String server = AppUtils.getServerUrl();
        return server == null ? null : server + path;
    }

    @Override
    public String getHostName() {
        return Uri.parse(getBaseUrl()).getHost();
    }

    /** The environment of a saved host name, or null when none stands there. */
    public static DefaultEnvironment fromHostName(String hostName) {
        for (DefaultEnvironment environment : values()) {
            if (environment.getBaseUrl() != null && environment.getHostName().equals(hostName)) {
                return environment;
            }
        }
        return null;
    }
}
