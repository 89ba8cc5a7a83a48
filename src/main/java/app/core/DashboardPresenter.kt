/*
 * Loads the transfer accounts for a dashboard view and reports the outcome back to it.
 * refreshAccounts shows the loading state and sends an asynchronous request through the account
 * service taken from the plugin registry. One shared callback object handles both the success and
 * the error answers. The finishFlow field carries the caller's flag from refreshAccounts to that
 * callback.
 */
package app.core

class DashboardPresenter(mBankView: DashboardContract.DashboardView) : MBankPresenter<DashboardContract.DashboardView>(mBankView) {

    override fun cancelRequests() {
        //nothing to do
    }

    private var finishFlow: Boolean? = false;

    /**
     * Loads the transfer accounts, hidden ones included.
     */
    fun refreshAccounts(finishFlow: Boolean = false) {
        // The flag is stored because the callback runs later and reads it.
        this.finishFlow = finishFlow
        mBankView.startLoadingAccounts()

        val request: AccountRequest = AccountRequest();
        request.setAccountType(AccountType.transfer.toString());
        request.setAccountCategory(AccountType.transfer.toString())
        request.includeHidden = true
        request.limit = MIN_ACCOUNT_NUMBER_TO_REFRESH

        ACCOUNT_SERVICE.getTagsAsync(request, accountsCallback)
    }

    private val accountsCallback = object : Callback2<List<Account>> {
        override fun onSuccess(response: List<Account>?) {
            mBankView.finishFlow()
            // On success finishFlow() is always called, but endLoadingAccounts only when the
            // latest refresh passed true. With the default of false it is skipped.
            if (finishFlow == true)
                mBankView.endLoadingAccounts()
        }

        override fun onError(e: Exception?) {
            mBankView.finishFlow()
            mBankView.showErrorMessage(e)
        }
    }

    companion object {
        val ACCOUNT_SERVICE = PluginRegistry.getInstance().getPlugin(AccountService::class.java)!!
        /**
         * MinAccountNumberToRefresh filter.
         */
        const val MIN_ACCOUNT_NUMBER_TO_REFRESH = 500
    }
}
