/*
 * Runs a step-up authentication that, when the session is valid and fingerprint is available,
 * first verifies and then enables the fingerprint setting, showing an acknowledgment or an error
 * message. Every outcome ends in the shared finish lambda, which dismisses the loader, either
 * cancels a pending challenge or reports step-up success, clears AuthFlow, releases access and
 * marks the session as no longer in progress. Access is requested at the start and released only
 * inside finish, so each branch, including the asynchronous callbacks, must call finish exactly
 * once.
 */
package app.core

import com.lanmetec.mbank.app.ui.support.settings.SettingException
import com.lanmetec.mbank.authentication.ui.di.Injection

class StepUpAuthenticationCommand @JvmOverloads constructor(
    var view: ViewHost?,
    var data: AuthenticationInputData?,
    var accessManager: IAccessManager = AccessManager.getInstance(),
    var sessionManager: SessionManager = Injection.provideSessionManager(),
    var settingsHelper: SettingsHelper
) : AuthenticationCommand {

    override fun execute() {
        accessManager.requestAccess(AccessType.CRED)

        // Runs once at the end of every outcome below.
        val finish = {
            view?.dismissLoader()
            if (data?.challenge != null) {
                // Both buttons are disabled before the challenge is cancelled, so the user cannot
                // act on it afterwards.
                view?.enableContinueButton(false)
                view?.enableCancelButton(false)
                data?.challenge?.cancel()
            } else {
                // Success is reported only when no challenge is pending.
                view?.finishAuthenticationFlow(AuthFlow.AuthStep.SUCCESS, FlowType.STEP_UP.flowId)
            }
            AuthFlow.clear()
            accessManager.release()
            sessionManager.setInProgress(false)
        }

        view?.showLoader()

        if (sessionManager.isSessionValid()) {
            if (settingsHelper.fingerprintSettings.isAvailable()) {
                // Enabling runs only inside the verify success callback, so a failed verification
                // never turns fingerprint on.
                settingsHelper.verifySetting(AuthenticationMethod.FINGERPRINT,
                    onSuccess = {
                        // Verified, now turn fingerprint on.
                        settingsHelper.enableSetting(AuthenticationMethod.FINGERPRINT,
                            {
                                view?.showDelayedPosAck(AuthenticationStrings.INSTANCE.getFINGERPRINT_ENABLED())
                                finish()
                            },
                            { exception: SettingException ->
                                view?.showDelayedErrorMessage(exception.message)
                                finish()
                            }
                        )
                    },
                    onException = { exception: SettingException ->
                        view?.showDelayedErrorMessage(exception.message)
                        finish()
                    }
                )
            } else {
                view?.showDelayedErrorMessage(AuthenticationStrings.INSTANCE.getFINGERPRINT_NOT_ACCESSIBLE())
                finish()
            }
        } else {
            // An invalid session shows no message, but finish still releases access and clears the
            // in-progress flag.
            finish()
        }
    }
}
