package org.piwik.sdk;

import org.piwik.sdk.dispatcher.Dispatcher;

/**
 * Stand-in for the web-analytics SDK's tracker (not served by any registry): it holds the
 * dispatcher its packets go to, in the private field that the SDK's reflection helper sets.
 */
public class Tracker {
    private Dispatcher mDispatcher = new Dispatcher();
}
