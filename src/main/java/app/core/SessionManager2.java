package app.core;

/**
 * The session as the sign-on screens see it: active once a sign-on has completed.
 */
public interface SessionManager2 {
    void setSessionActive(boolean active);
}
