/*
 * Runs a device-validation step-up exchange for one account and reports progress to an optional
 * view. startDeviceValidation picks the security flow, verifies the session, then starts
 * authentication, registering this presenter for the server callbacks. Each response is read from
 * the process stored under one fixed key: at "challengestart" the org code is submitted as the
 * next step, and at "challenge" the challenge screen opens. deviceValidationFlow is assigned by
 * startDeviceValidation and is read by the navigation callbacks, so it must be called first.
 */
package app.core

import app.core.AuthExtensionsKt.getRequiredSecurityFlow
import app.core.AuthExtensionsKt.isSignOnFailure
import com.lanmetec.cpas.authentication.model.AuthenticationProcess
import com.lanmetec.mbank.authentication.ui.di.Injection
import org.slf4j.LoggerFactory

/**
 * view is nullable and mutable so release can detach it; every view call uses ?. and does nothing
 * once it is null.
 */
class DeviceValidationAccountsPresenter(
    var view: DeviceValidationAccountsView?,
    val authenticationManager: AuthenticationManager = Injection.provideAuthenticationManager(),
    val sessionManager: SessionManager = Injection.provideSessionManager()
) : StartAuthenticationListener,
    AuthenticationListener {

    private val log = LoggerFactory.getLogger(DeviceValidationAccountsPresenter::class.qualifiedName)
    private val STEP_UP_CHALLENGE_PROCESS_KEY = "stepup_challenge_mbank"
    /**
     * lateinit, so reading it in a challenge callback before startDeviceValidation assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceValidationFlow: DeviceValidationFlow

    fun startDeviceValidation(account: Account) {
        view?.showLoader()
        // Assigned before any request is sent, so the flow is already set when a callback passes
        // it to the challenge screen.
        deviceValidationFlow = getRequiredSecurityFlow(account)
        // The start request is sent only after session verification succeeds; on failure the
        // loader is dismissed and the error shown instead.
        authenticationManager.verifySession(object : AuthenticationCallback {
            override fun onSuccess() {
                // The request starts with deviceSecurityVerified set to false; passing the
                // presenter as listener routes the reply back to its callbacks.
                authenticationManager.startAuthentication(
                    AuthenticationStepRequest(
                        flowId = sessionManager.sessionId,
                        parameters = mapOf(
                            "deviceSecurityAccountID" to account.id,
                            "deviceSecurityType" to deviceValidationFlow.name,
                            "deviceSecurityVerified" to false
                        )
                    ),
                    this@DeviceValidationAccountsPresenter
                )
            }

            override fun onFailure(exception: Exception) {
                view?.dismissLoader()
                view?.showErrorMessage(exception, null)
            }
        })
    }

    override fun onAuthenticationStepSuccess() {
        log.debug("challengestart step succeed, continue with next step according to server response.")
    }

    override fun onStartAuthenticationSuccess(response: MBankAuthenticationResponse) {

        // A missing key or null entry makes challengeProcess null, and then no branch runs and the
        // loader stays shown.
        val challengeProcess =
            response.processes[STEP_UP_CHALLENGE_PROCESS_KEY] as AuthenticationProcess?

        if (challengeProcess != null) {
            when (challengeProcess.step) {
                "challengestart" -> {
                    // The name match ignores case. firstOrNull yields null when no step input is
                    // named orgcode.
                    val orgcode = challengeProcess.stepInputs.firstOrNull {
                        it.name.equals("orgcode", true)
                    }

                    // Without an input named orgcode no next step is sent.
                    if (orgcode != null) {
                        val stepInputData: HashMap<String, Any> = hashMapOf(orgcode.name to AppUtils.getOrgCode())

                        // flowId comes from the process's next value, not from the session id used
                        // to start.
                        authenticationManager.nextAuthenticationStep(
                            AuthenticationStepRequest(
                                flowId = challengeProcess.next,
                                stepInputData = stepInputData
                            ), this
                        )
                    }
                }

                "challenge" -> {
                    view?.dismissLoader()
                    view?.navigateToDeviceValidationChallengeScreen(challengeProcess, deviceValidationFlow)
                }

                else -> {
                    view?.dismissLoader()
                    log.error(
                        "in the middle of PIN/CVV flow, challenge process is expected from the server, instead we found: " + challengeProcess.step + "."
                    )
                }
            }
        }
    }

    /**
     * The loader is dismissed before the step check, so a step other than "challenge" ends with no
     * navigation.
     */
    override fun onNewAuthenticationStep(response: MBankAuthenticationResponse) {
        view?.dismissLoader()
        log.debug("new authentication STEP received from the server, continue with PIN/CVV flow.")

        val authenticationProcess =
            response.processes[STEP_UP_CHALLENGE_PROCESS_KEY] as AuthenticationProcess?

        if (authenticationProcess?.step == "challenge") {
            view?.navigateToDeviceValidationChallengeScreen(authenticationProcess, deviceValidationFlow)
        }
    }

    /**
     * Here completion is treated as unexpected: it is only logged, and the loader is left as is.
     */
    override fun onAuthenticationComplete() {
        log.error("in the middle of PIN/CVV flow, invalid server response.")
    }

    override fun onStartAuthenticationError(exception: Exception) {
        view?.dismissLoader()

        // The lambda is handed to showErrorMessage; it finishes the flow only for an ApiException
        // that isSignOnFailure accepts.
        view?.showErrorMessage(exception) {
            if (exception is ApiException && isSignOnFailure(exception)) {
                view?.finishAuthenticationFlow()
            }
        }

        log.debug("startAuthentication failed with message: " + exception.message + ".")
    }

    /**
     * Generic errors get the same handling as start errors, including the debug log.
     */
    override fun onError(e: Exception) = onStartAuthenticationError(e)

    /**
     * Same handling as start errors, but logged at error level.
     */
    override fun onAuthenticationError(exception: Exception) {
        view?.dismissLoader()

        view?.showErrorMessage(exception) {
            if (exception is ApiException && isSignOnFailure(exception)) {
                view?.finishAuthenticationFlow()
            }
        }

        log.error("challengestart failed with message: " + exception.message + ".")
    }

    /**
     * Only the view is dropped; managers and the chosen flow remain.
     */
    fun release() {
        view = null
    }
}
