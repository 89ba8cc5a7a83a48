package org.piwik.sdk.dispatcher;

import java.net.URL;

/**
 * Stand-in for the web-analytics SDK's packet (not served by any registry): the address it is
 * meant for, in the private field that the SDK's reflection helper reads.
 */
public class Packet {
    private final URL mTargetURL;

    public Packet(URL targetURL) {
        mTargetURL = targetURL;
    }
}
