package app.core;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The signed-on session as the app shell sees it, and the events recorded against it.
 */
public class SessionManager {
    private static final Logger LOG = LoggerFactory.getLogger(SessionManager.class);

    private final List<SessionEvent> events = new ArrayList<SessionEvent>();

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

    public void record(SessionEvent event) {
        LOG.info("Session event " + event);
        events.add(event);
    }

    public List<SessionEvent> getEvents() {
        return events;
    }
}
