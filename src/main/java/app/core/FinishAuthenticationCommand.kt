/*
 * Finishes authentication by hiding the view, then either routing to device enrollment or checking
 * access and completing login. If both phone-number configuration flags are true, it navigates to
 * the enroll-device step and stops. Otherwise it shows a loader and asks the access manager to
 * check access. When the session is valid it tries to turn on fingerprint and stores the outcome
 * message in the configuration. Each path of the result handler ends in the shared lambda that
 * launches the flow intent and marks the session logged in.
 */
package app.core

import com.lanmetec.mbank.authentication.ui.di.Injection

/**
 * settingsHelper has no default, so every generated overload still needs it.
 */
class FinishAuthenticationCommand @JvmOverloads constructor(
    view: AuthenticationView?,
    accessManager: IAccessManager = AccessManager.getInstance(),
    sessionManager: SessionManager = Injection.provideSessionManager(),
    settingsHelper: SettingsHelper,
    configuration: Configuration = Configuration.get()
) : AuthenticationCommand {

    var configuration: Configuration = configuration
    var view: AuthenticationView? = view
    var accessManager: IAccessManager = accessManager
    var sessionManager: SessionManager = sessionManager
    var settingsHelper: SettingsHelper = settingsHelper

    override fun execute() {
        view?.apply {
            setRootVisibility(false)
        }

        // avoid clearing the auth flow if the user is on the Activation view
        if (view !is ActivationView) {
            AuthFlow.reset()
        }

        val isPhoneNumberEnrollmentRequired = configuration.getBooleanValue(
            "com.lanmetec.cpas.phone.number.enrollment.required", true
        )

        val isRegistrationPhoneNumberRequired = configuration.getBoolean(
            "mbank.registration.phone.number.required", true
        )

        // Both flags default to true when unset, so enrollment is the route unless configuration
        // turns one off.
        if (isPhoneNumberEnrollmentRequired && isRegistrationPhoneNumberRequired) {
            val nextStep = NextStep.ENROLL_DEVICE
            view?.let {
                // navigate to the next flow step
                it.navigate(nextStep.getViewTarget(view?.flow))
            }
            // Returning here skips the loader and access check, so the session is not marked
            // logged in on this path.
            return
        }


        // The intent is built before AuthFlow.complete() runs, and the login flag is set before
        // the success event is sent.
        val dismissLoaderAndNavigateToMainView = {
            view?.dismissLoader()
            view?.launch(AuthFlow.createIntent())
            AuthFlow.complete()
            sessionManager.isLoggedIn = true
            view?.notifyAuthenticationUIEvent("successLogin")
        }

        view?.showLoader()

        accessManager.checkAccess(object : Callback2<Any?> {
            override fun onSuccess(value: Any?) {
                if (sessionManager.isSessionValid) {
                    val settings = settingsHelper.getSettings()

                    if (!settings.isFingerprintSupported()) {
                        // Login still goes ahead. The message is only stored in the configuration,
                        // keyed for an error dialog.
                        configuration.putString(
                            "arg_error_dialog_message",
                            AuthenticationStrings.INSTANCE.getFINGERPRINT_NOT_ACCESSIBLE())
                        dismissLoaderAndNavigateToMainView()
                        return
                    }

                    // The setting is first ensured and then required. A failure message from
                    // either step is stored under the error key.
                    settingsHelper.ensureSetting(
                        SettingType.FINGERPRINT,
                        {
                            settingsHelper.requireSetting(
                                SettingType.FINGERPRINT,
                                {
                                    configuration.putString(
                                        "arg_posack_message",
                                        AuthenticationStrings.INSTANCE.getFINGERPRINT_ENABLED())
                                    dismissLoaderAndNavigateToMainView()
                                },
                                {
                                    configuration.putString(
                                        "arg_error_dialog_message",
                                        it.message)
                                    dismissLoaderAndNavigateToMainView()
                                })
                        }, {
                            configuration.putString(
                                "arg_error_dialog_message",
                                it.message)
                            dismissLoaderAndNavigateToMainView()
                        }
                    )
                } else {
                    dismissLoaderAndNavigateToMainView()
                }
            }

            override fun onError(e: Exception) {
                // Errors go through the success path with a null value, which is never read. The
                // outcome then depends only on session validity.
                onSuccess(null)
            }
        })
    }
}
