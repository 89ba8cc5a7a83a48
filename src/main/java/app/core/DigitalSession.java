package app.core;

import java.util.Map;

/**
 * The current digital-banking session: its ids and tokens, as the sign-on sets them.
 */
public class DigitalSession {
    private static final DigitalSession instance = new DigitalSession();

    private String msid;
    private String sessionId;
    private String token;
    private String location;
    private String xsrfToken;
    private String signatureId;
    private String serverIdentifier;

    public static DigitalSession getInstance() {
        return instance;
    }

    public static DigitalSession get() {
        return instance;
    }

    public String getMsid() {
        return msid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The signed-on user's access token: null until a sign-on completes.
     */
    public String getUser() {
        return token;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getXsrfToken() {
        return xsrfToken;
    }

    public void setXsrfToken(String xsrfToken) {
        this.xsrfToken = xsrfToken;
    }

    public String getSignatureId() {
        return signatureId;
    }

    /** The server affinity value for services that ask for it: the server that last answered. */
    public String getServerHeader() {
        return serverIdentifier;
    }

    public void setServerIdentifier(String serverIdentifier) {
        this.serverIdentifier = serverIdentifier;
    }

    public String getDeviceInstallHeader() {
        return AppUtils.getInstallId();
    }

    public String getDeviceInstall() {
        return AppUtils.getInstallId();
    }

    /** The device's HTTP user agent. */
    public String getDeviceUserAgent() {
        return System.getProperty("http.agent");
    }

    /** Headers that every request carries besides the session's own; this session keeps none. */
    public Map<String, String> getExtraHeaders() {
        return null;
    }

    public void clear() {
        msid = null;
        sessionId = null;
        token = null;
        location = null;
        xsrfToken = null;
        signatureId = null;
        serverIdentifier = null;
    }
}
