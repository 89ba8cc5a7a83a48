package app.core;

/**
 * A request to the authorize endpoint; with data, the authorize address the server named.
 */
public class ImplicitAuthRequest {
    private String data;
    private String sessionToken;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String buildUrl(String providerName) {
        return data.startsWith("http") ? data : AppUtils.getBaseUrl() + providerName + "/" + data;
    }
}
