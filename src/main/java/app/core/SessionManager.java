package app.core;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The signed-on session as the app shell sees it, and the events recorded against it.
 */
public class SessionManager implements SessionManager2 {
    private static final Logger LOG = LoggerFactory.getLogger(SessionManager.class);

    private final List<SessionEvent> events = new ArrayList<SessionEvent>();
    private boolean loggedIn;
    private boolean inProgress;
    private String userId;

    public static SessionManager getInstance() {
        return PluginRegistry.getInstance().getPlugin(SessionManager.class);
    }

    /**
     * Forgets the session and what was recorded against it.
     */
    public void clearSession() {
        DigitalSession.getInstance().clear();
        events.clear();
    }

    public DigitalSession getSession() {
        return DigitalSession.getInstance().getSessionId() == null ? null : DigitalSession.getInstance();
    }

    public boolean isActive() {
        return getSession() != null;
    }

    public String getSessionId() {
        return DigitalSession.getInstance().getSessionId();
    }

    /**
     * An authentication session is valid while one is in progress on a signed-on session.
     */
    public boolean isSessionValid() {
        return inProgress && DigitalSession.getInstance().getToken() != null;
    }

    /**
     * The user id the sign-on was started with.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * A session is active from the end of its sign-on, as loggedIn.
     */
    @Override
    public void setSessionActive(boolean active) {
        loggedIn = active;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Ends the session on this side: the next sign-on starts a new one.
     */
    public void invalidate() {
        clearSession();
        loggedIn = false;
    }

    public void record(SessionEvent event) {
        LOG.info("Session event " + event);
        events.add(event);
    }

    public List<SessionEvent> getEvents() {
        return events;
    }
}
