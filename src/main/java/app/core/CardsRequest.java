package app.core;

/**
 * Asks the wallet service for the signed-on user's cards.
 */
public class CardsRequest {
    private final String orgCode;
    private final String locale;

    public CardsRequest(String orgCode, String locale) {
        this.orgCode = orgCode;
        this.locale = locale;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getLocale() {
        return locale;
    }
}
