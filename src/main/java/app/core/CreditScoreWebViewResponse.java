package app.core;

/**
 * The partner page to show for the signed-on user.
 */
public class CreditScoreWebViewResponse {
    String url;
}
