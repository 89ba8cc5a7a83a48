package com.priverio.rest.model;

/** The receipt server's home resource: its API version. */
public class SBHome {
    private String version;

    public String getVersion() {
        return version;
    }
}
