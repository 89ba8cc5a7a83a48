/*
 * Forwards credit-score calls to an optional CreditScoreService, building each request around a
 * CreditScoreAuth filled from config. When service is null, both calls do nothing and the callback
 * is never invoked.
 */
package app.core

class CreditScoreRestRepository(private val service: CreditScoreService?) : CreditScoreRepository {
    companion object {
        /**
         * These are getters, not stored values, so every request re-reads ConfigProperty at call
         * time and picks up config changes.
         */
        val AUTH_ID get() = ConfigProperty.string("mbank.creditscore.authId")
        val AUTH_KEY get() = ConfigProperty.string("mbank.creditscore.authKey")
        val PARTNER_ID get() = ConfigProperty.int("mbank.creditscore.partnerId")
        val DOMAIN get() = ConfigProperty.string("mbank.creditscore.domain")
        val ENDPOINT get() = ConfigProperty.string("mbank.creditscore.endpoint")
        val APP_URL get() = ConfigProperty.string("mbank.creditscore.appUrl")

    }
    override fun getCreditScoreWebViewUrl(callback: Callback<String>) {
        service?.getCreditScoreWebViewUrl(createCreditScoreWebViewRequest(), callback)
    }

    override fun getCreditScore(callback: Callback<CreditScoreResponse>) {
        service?.getCreditScore(createCreditScoreRequest(), callback)
    }

    private fun createCreditScoreWebViewRequest() : CreditScoreWebViewRequest{
        // The partner id is read as an int but passed as text.
        val auth = CreditScoreAuth(AUTH_ID, AUTH_KEY, PARTNER_ID.toString(),DOMAIN,ENDPOINT, APP_URL)
        return CreditScoreWebViewRequest(auth)
    }
    private fun createCreditScoreRequest() : CreditScoreRequest{
        val auth = CreditScoreAuth(AUTH_ID, AUTH_KEY, PARTNER_ID.toString(),DOMAIN,ENDPOINT, APP_URL)
        return CreditScoreRequest(auth)
    }
}
