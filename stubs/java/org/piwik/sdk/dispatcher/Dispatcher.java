package org.piwik.sdk.dispatcher;

/**
 * Stand-in for the web-analytics SDK's dispatcher (not served by any registry). Nothing in the app
 * hands it a packet, so it has no members; it sends nothing anywhere.
 */
public class Dispatcher {
}
