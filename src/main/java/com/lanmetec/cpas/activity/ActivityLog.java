/*
 * Describes one activity event and renders it as a single log line through toString.
 */
package com.lanmetec.cpas.activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One user activity event: what happened, an error code when it failed, and named values.
 */
public class ActivityLog {
    private final String description;
    private String errorCode;
    /**
     * Keeps names in insertion order; adding a name again replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public ActivityLog(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    @Override
    public String toString() {
        // Login with code E1 and param user=a gives login error E1 {user=a}; unset parts are left
        // out.
        return description + (errorCode == null ? "" : " error " + errorCode) + (params.isEmpty() ? "" : " " + params);
    }
}
