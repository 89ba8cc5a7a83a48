package app.core;

/**
 * The credit score partner's service, as the credit score service calls it.
 */
public interface CreditScoreProvider {
    String getCreditScoreWebViewUrl(CreditScoreWebViewRequest request);

    CreditScoreResponse getCreditScore(CreditScoreRequest request);
}
