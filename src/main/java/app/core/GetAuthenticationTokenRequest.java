/*
 * A mutable bean with a getter and setter for each of its six text fields. Nothing is set at
 * construction, so every getter returns null until its setter runs. The setters check nothing, so
 * empty or malformed values are passed on unchanged. All the fields, the secret among them, are
 * plain strings held in memory for as long as the object lives.
 */
package app.core;

/**
 * What the bank's token endpoint needs to issue a receipt-server token: the organisation, the
 * receipt server and the bank's client credentials there.
 */
public class GetAuthenticationTokenRequest {
    private String orgCode;
    private String endpointUrl;
    private String clientKey;
    private String clientSecret;
    private String credentialType;
    /**
     * Stored apart from endpointUrl; nothing here checks that the two agree.
     */
    private String redirectUri;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
