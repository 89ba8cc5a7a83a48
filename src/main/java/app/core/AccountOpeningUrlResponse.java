package app.core;

/**
 * The account opening service's answer: the page to open.
 */
public class AccountOpeningUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
