package com.ca.integration;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's crash-analytics SDK, which is not served: it keeps what the app
 * sets, and reports nothing anywhere.
 */
public final class CaMDOIntegration {
    private static boolean enabled;
    private static String customerId;
    private static final Map<String, String> attributes = new HashMap<String, String>();

    private CaMDOIntegration() {
    }

    public static void enableSDK() {
        enabled = true;
    }

    public static void disableSDK() {
        enabled = false;
    }

    public static void setCustomerId(String id) {
        customerId = id;
    }

    public static void setSessionAttribute(String key, String value) {
        attributes.put(key, value);
    }
}
