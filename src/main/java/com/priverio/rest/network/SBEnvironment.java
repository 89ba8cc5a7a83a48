package com.priverio.rest.network;

/**
 * Where the receipt server is.
 */
public interface SBEnvironment {
    String getBaseUrl();

    String getHostName();
}
