/*
 * Drives the sign-in screens as a shared base presenter for any authentication view: it reacts to
 * authentication callbacks, records the access type and remembered login identifiers, and then
 * runs a finishing command picked by the view's flow. onAuthenticationComplete sets the access
 * type and then calls authenticate with this presenter as listener, which is expected to lead to
 * onFinalAuthorizationComplete or onFinalAuthorizationError. Cancelling restarts the flow in
 * normal mode but only cancels the pending command or step in step-up mode. Every view call goes
 * through the nullable view, so it is skipped when no view is attached.
 */
package app.core

abstract class AuthenticationPresenter<V : AuthenticationView>(
    var view: V? = null,
    var authenticationInputData: AuthenticationInputData,
    var authenticationManager: AuthenticationManager,
    var accessManager: IAccessManager,
    var sessionManager: SessionManager,
    var settingsHelper: SettingsHelper,
    var configuration: Configuration
) : AuthenticationListener, FinalAuthorizationListener {

    /**
     * Built fresh on each read, so it follows the flow current at call time; any flow other than
     * NORMAL, including a null view, gets the step-up command.
     */
    private val finishAuthenticationCommand: AuthenticationCommand
        get() {
            return if (view?.flow == FlowType.NORMAL) {
                FinishAuthenticationCommand(view, accessManager, sessionManager, settingsHelper, configuration)
            } else {
                StepUpAuthenticationCommand(view, authenticationInputData, accessManager, sessionManager, settingsHelper)
            }
        }

    /**
     * The sign-off flag is read once: when set, action is handed to the error message instead of
     * running, and the flag is removed so the next call runs action directly.
     */
    fun checkIfUserHasBeenSignedOff(action: (() -> Unit)? = null) {
        if (configuration.getBoolean("hasBeenSignedOff", false)) {
            view?.showSignOffErrorMessage(action)
            configuration.remove("hasBeenSignedOff")
        } else {
            action?.invoke()
        }
    }

    /**
     * With no view, or a flow other than NORMAL or STEP_UP, nothing happens and callback is never
     * invoked.
     */
    fun cancelAuthorizationFlow(callback: (() -> Unit)? = null) {
        when (view?.flow) {
            FlowType.NORMAL -> {
                sessionManager.invalidate()
                startAuthenticationFlow(callback)
            }
            FlowType.STEP_UP -> {
                if (authenticationInputData.command != null) {
                    authenticationInputData.command?.cancel()
                } else {
                    view?.cancelStep(AuthFlow.AuthStep.CANCEL)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Every outcome branch here (step success or error, start error, execute error) invokes
     * callback, so the caller continues whether the restart works or not.
     */
    private fun startAuthenticationFlow(callback: (() -> Unit)? = null) {
        authenticationManager.execute(
            {
                authenticationManager.start(object : AuthenticationCallback {
                    override fun onSuccess() {
                        // The first step carries the session id, which cancelAuthorizationFlow has
                        // just invalidated before calling this method.
                        authenticationManager.sendStep(
                            AuthenticationStepRequest(sessionManager.getSessionId(), null),
                            object :
                                StartAuthenticationListener {
                                override fun onSuccess(response: MBankAuthenticationResponse) {
                                    callback?.invoke()
                                }

                                override fun onError(exception: java.lang.Exception) {
                                    callback?.invoke()
                                }
                            })
                    }

                    override fun onError(exception: Exception) {
                        callback?.invoke()
                    }
                })
            },
            { _ ->
                callback?.invoke()
            }
        )
    }

    override fun onAuthenticationComplete() {
        // CRED is the default and is replaced by DEVICE only in the normal flow when the process
        // name equals "device_mbank" ignoring case; a null process name compares as false.
        accessManager.setAccessType(AccessType.CRED)
        if (view?.flow == FlowType.NORMAL &&
            authenticationInputData.process?.name.equals("device_mbank", true)
        ) {
            accessManager.setAccessType(AccessType.DEVICE)
        }
        authenticationManager.authenticate(AuthenticationRequest(sessionManager.getSessionId()), this)
    }

    // Final authorization callback
    override fun onFinalAuthorizationComplete() {
        view?.dismissLoader()

        // Special behavior for cred authentication
        if (accessManager.getAccessType() == AccessType.CRED) {
            // The saved user id is set from the pending "userIdTosave" value when the session
            // reports it stored, and removed otherwise; company id follows the same rule.
            val session = MBankSession.get()
            if (session.isUserIdStored()) {
                configuration.putString(
                    "mbank.authentication.id",
                    configuration.getString("mbank.authentication.userIdTosave", null)
                )
            } else {
                configuration.removeString("mbank.authentication.id")
            }
            val session1 = MBankSession.get()
            if (session1.isCompanyIdStored()) {
                configuration.putString(
                    "mbank.authentication.companyId",
                    configuration.getString("mbank.authentication.companyIdTosave", null)
                )
            } else {
                configuration.removeString("mbank.authentication.companyId")
            }
        }

        // Runs only after the saved identifiers are updated, so the finishing command sees the new
        // values.
        finishAuthenticationCommand.execute()
    }

    override fun onFinalAuthorizationError(exception: java.lang.Exception) {
        view?.dismissLoader()
        val title = LocalizedStrings.getString("lang.common.title.applicationError", "Application error")
        val message = LocalizedStrings.getString(
            "lang.authentication.message.errorAuth",
            "The mobile application is currently unavailable. Please contact us for assistance."
        )
        view?.showErrorMessage(
            title,
            message,
            {
                // The error dialog's action returns to the sign-on target.
                view?.navigateBack("authentication.signon.target")
            })
    }
}
