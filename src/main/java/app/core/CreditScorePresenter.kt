package app.core

/**
 * Fetches the user's credit score for the header card: the score in its rating's colour (a named
 * colour of the card, else a colour code), or the not-enrolled or error text.
 */
class CreditScorePresenter(
    private val view: CreditScoreHeaderContract.View,
    private val repository: CreditScoreRepository
) : CreditScoreHeaderContract.Presenter {

    override fun start() {
        view.showViewLoading()
        repository.getCreditScore(object : Callback<CreditScoreResponse> {
            override fun onSuccess(result: CreditScoreResponse) {
                view.hideViewLoading()
                if (result.enrolled) {
                    val color = view.scoreColors()[result.color] ?: view.getColorFromColorCode(result.color)
                    val label = LocalizedStrings.get("lang.creditscore.header.score", "Your credit score is %s (%s)")
                    view.displayCreditScore(String.format(label, result.score, result.rating), result.score, color)
                } else {
                    view.displayUserNotEnrolled(
                        LocalizedStrings.get("lang.creditscore.header.notenrolled", "Enroll to see your credit score"))
                }
            }

            override fun onFailure(e: Exception) {
                view.hideViewLoading()
                view.displayErrorMessage(
                    LocalizedStrings.get("lang.creditscore.header.error", "Your credit score is not available"))
            }
        })
    }
}
