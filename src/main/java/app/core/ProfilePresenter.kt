/*
 * Sends enrollment and user-info updates to the Zelle service plugin and reports either outcome to
 * the view through one callback. Requests are not tracked.
 */
package app.core

import com.lanmetec.cpf.core.async.Callback
import com.lanmetec.mbank.zelleprime.model.request.EnrollmentRequest
import app.core.UserInfoResponse
import app.core.ZellePrimeService
import app.core.MBankPresenter

class ProfilePresenter(mBankView: ProfileContract.ProfileView) : MBankPresenter<ProfileContract.ProfileView>(mBankView) {
    companion object {
        /**
         * Looked up once, when the companion is first initialized, and shared by every presenter
         * instance.
         */
        val zelleService = PluginRegistry.getInstance().getPlugin(ZellePrimeService::class.java)
    }

    // Shared by enroll and updateUserInfo: shows the returned message or a generic error
    private val enrollCallback = object :
        Callback<UserInfoResponse> {
        override fun onSuccess(result: UserInfoResponse?) {
            if (result != null) {
                // A response without a message is treated like a missing response.
                if (result.message != null)
                    mBankView.showMessage(result.message!!)
                else mBankView.showGenericError()
            } else {
                mBankView.showGenericError()
            }
        }

        override fun onFailure(e: Exception?) {
            // A failure with a null exception leaves the view unchanged.
            if (e != null) {
                mBankView.showError(e)
            }
        }

    }

    fun enroll(request: EnrollmentRequest){
        zelleService.enroll(request, callBack = enrollCallback)
    }
    fun updateUserInfo(request: EnrollmentRequest){
        zelleService.updateUserInfo(request, callBack = enrollCallback)
    }
    /**
     * Nothing is cancelled here, so callbacks arriving later still reach mBankView.
     */
    override fun cancelRequests() {}
}
