/*
 * Web bridge exposed to JavaScript that logs each payload at debug level, advances the session
 * timer, then hands the payload to the base bridge.
 */
package com.lanmetec.mbank.webbridge;

import android.webkit.JavascriptInterface;

import java.util.Date;

import app.core.BaseWebBridge;
import app.core.SessionTimer;
import app.core.WebBridgeInterface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Web bridge that refreshes the session timer on every bridge call.
 */
public final class HTML5WebBridgeSessionManagement extends BaseWebBridge implements WebBridgeInterface {

    private static final Logger log = LoggerFactory.getLogger(HTML5WebBridgeSessionManagement.class);
    /**
     * Starts at construction time and is replaced on every bridge call by the value
     * SessionTimer.tick returns.
     */
    private Date lastActivity = new Date();

    @JavascriptInterface
    @Override public void bridgeCall(String jsonPayload) {
        if (log.isDebugEnabled()) {
            log.debug("Bridge call intiated with json payload {}", jsonPayload);
        }
        // Refreshed before delegating, so the session counts as active even if the base bridge
        // throws while handling the payload.
        lastActivity = SessionTimer.tick(lastActivity);
        super.bridgeCall(jsonPayload);
    }
}
