package app.core;

/**
 * The current digital-banking session: its ids, as the sign-on sets them.
 */
public class DigitalSession {
    private static final DigitalSession instance = new DigitalSession();

    private String msid;
    private String sessionId;

    public static DigitalSession getInstance() {
        return instance;
    }

    public String getMsid() {
        return msid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void clear() {
        msid = null;
        sessionId = null;
    }
}
