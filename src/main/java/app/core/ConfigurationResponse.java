/*
 * Wraps the app configuration from the configuration service's answer behind one getter.
 */
package app.core;

/**
 * The app-configuration service's answer.
 */
public class ConfigurationResponse {
    private AppConfiguration configuration;

    public AppConfiguration getConfiguration() {
        return configuration;
    }
}
