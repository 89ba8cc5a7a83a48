package app.core;

/**
 * The credit score data the screens ask for.
 */
public interface CreditScoreRepository {
    void getCreditScoreWebViewUrl(Callback<String> callback);

    void getCreditScore(Callback<CreditScoreResponse> callback);
}
