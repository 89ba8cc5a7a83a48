/*
 * Runs the welcome screen's enrollment flow against a view. autoEnroll pulls the phone numbers and
 * email addresses out of the given tokens. Only when there is exactly one of each does it send
 * them, with the account strings, to the service taken from the plugin registry. Replies from that
 * service go to one shared callback. checkForEnroll and initUI branch on
 * ZellePrimeConstants.isEnabled() to decide what the view shows.
 */
package app.core

class WelcomePresenter(mBankView: WelcomeView) : MBankPresenter<WelcomeView>(mBankView) {
    /**
     * Shared by every autoEnroll call; both outcomes hide the progress indicator before reporting
     * through the view.
     */
    private val enrollCallback = object : Callback<UserInfoResponse> {
        override fun onSuccess(result: UserInfoResponse?) {
            mBankView.hideProgress()
            if (result != null) {
                val message = result.message
                if (message != null) {
                    mBankView.showError(message)
                } else {
                    mBankView.showError()
                }
            } else {
                mBankView.showError()
            }
        }

        override fun onFailure(e: Exception?) {
            mBankView.hideProgress()
            mBankView.showError(e)
        }
    }

    override fun cancelRequests() {
        //nothing to cancel
    }

    fun autoEnroll(coreTokens: List<CoreToken>, stringAccounts: List<String>) {
        val msisdns = PhoneFormatter.getPhoneNumbers(coreTokens)
        val emails = PhoneFormatter.getEmailAddresses(coreTokens)
        // For example, two phone numbers and one email send no request and call
        // reportInvalidTokens instead.
        if (msisdns.size == 1 && emails.size == 1) {
            mBankView.reset()
            val email = emails[0]
            val phone = msisdns[0]
            val enrollRequest = EnrollRequest(phone, email, stringAccounts)
            // No handle to this call is kept, so cancelRequests has nothing to stop.
            ZELLE_SERVICE.enroll(EnrollCall(enrollRequest), enrollCallback)
        } else {
            mBankView.reportInvalidTokens()
        }
    }

    /**
     * Updates the UI with the given enroll result when the feature is enabled.
     */
    fun initUI(contentView: Any?) {
        // A null contentView or a disabled switch leaves the view untouched.
        if (ZellePrimeConstants.isEnabled() && contentView != null) {
            mBankView.showEnrollResult(contentView)
        }
    }

    /**
     * If the feature switch is enabled, the enrolled state is shown. If disabled, the
     * "not enabled" message is shown to the user.
     */
    fun checkForEnroll() {
        if (!ZellePrimeConstants.isEnabled()) {
            mBankView.showProgress()
            val title = ZellePrimeLang.ENROLL_MESSAGE_TITLE
            // The title and the HTML body are both translated from ZellePrimeLang keys before they
            // are displayed.
            val text = PhoneFormatter.translate(title)
            mBankView.setTitle(text)
            setWebViewContent()
        } else {
            mBankView.showEnrolled()
        }
    }

    private fun setWebViewContent() {
        val title = ZellePrimeLang.ENROLL_NOT_ENABLED_TEXT_ID
        val text = PhoneFormatter.translate(title)
        val html = "<div>$text</div>"
        mBankView.showWebViewContent(html)
    }

    companion object {
        /**
         * Looked up once, when the companion is first initialized, and shared by every
         * WelcomePresenter.
         */
        val ZELLE_SERVICE =
            PluginRegistry.getInstance().getPlugin(ZellePrimeService::class.java)
    }
}
