package app.core;

/**
 * The credentials the bank holds at the credit score partner, sent as the body of each credit
 * score request.
 */
public class CreditScoreAuth {
    private final String authId;
    private final String authKey;
    private final String partnerId;
    private final String domain;
    private final String endpoint;
    private final String appUrl;

    public CreditScoreAuth(String authId, String authKey, String partnerId, String domain, String endpoint, String appUrl) {
        this.authId = authId;
        this.authKey = authKey;
        this.partnerId = partnerId;
        this.domain = domain;
        this.endpoint = endpoint;
        this.appUrl = appUrl;
    }
}
