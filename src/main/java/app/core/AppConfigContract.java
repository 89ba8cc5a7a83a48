package app.core;

/**
 * Fetches the app configuration from the server.
 */
public interface AppConfigContract {

    /**
     * Returns null when the server has nothing newer than currentVersion.
     */
    AppConfiguration fetchConfiguration(Version2 currentVersion, String cacheKey);
}
