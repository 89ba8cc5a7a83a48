package app.core

/**
 * Asks the service for the partner page of the signed-on user and has the landing show it, or
 * its error when there is no page.
 */
class CreditScoreLandingPresenter(
    private val view: CreditScoreLandingContract.View,
    service: CreditScoreService
) : CreditScoreLandingContract.Presenter {
    private val repository: CreditScoreRepository = CreditScoreRestRepository(service)

    override fun getCreditScoreWebViewUrl() {
        view.showLoading()
        repository.getCreditScoreWebViewUrl(object : Callback<String> {
            override fun onSuccess(url: String?) {
                view.hideLoading()
                if (url == null) {
                    view.showCreditScoreWebViewError(null)
                } else {
                    view.loadCreditScoreWebView(url)
                }
            }

            override fun onFailure(e: Exception?) {
                view.hideLoading()
                view.showCreditScoreWebViewError(e)
            }
        })
    }
}
