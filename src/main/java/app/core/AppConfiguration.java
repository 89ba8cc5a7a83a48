/*
 * A plain holder with getters only: each field stays null until it is filled from outside this
 * class, and the values in properties are untyped Objects that callers must cast.
 */
package app.core;

import java.util.Map;

/**
 * The app configuration the server hands out: its version, settings and texts.
 */
public class AppConfiguration {
    private String version;
    private String serverVersion;
    private String locale;
    private Map<String, Object> properties;
    private Map<String, String> strings;

    public String getVersion() {
        return version;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getLocale() {
        return locale;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<String, String> getStrings() {
        return strings;
    }
}
