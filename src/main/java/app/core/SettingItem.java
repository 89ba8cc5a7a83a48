package app.core;

/**
 * An item of the session's settings: its tokens and session id.
 */
public interface SettingItem {
    String getToken();

    String getRefreshToken();

    String getSessionId();

    void clear();
}
