/*
 * Presenter behind the user id and password form. signOn takes the authentication process stored
 * in AmountStore under the sign-on key, fills its step inputs and passes the request to the
 * AuthViewModel plugin. On success it either starts AuthFlow for the sign-on challenge or opens a
 * screen for each further process. On error it shows the message in a dialog. The parent
 * AuthenticationPresenter supplies sessionManager, accessManager and view, and view may be null.
 */
package com.lanmetec.mbank.authentication.ui.presentation.creds

import android.app.Activity
import app.core.AccessManager
import app.core.AccessType
import app.core.AmountStore
import app.core.AppUtils
import app.core.AuthFlow
import app.core.AuthRequest
import app.core.AuthViewModel
import app.core.AuthenticationFlow
import app.core.AuthenticationInputData
import app.core.AuthenticationPresenter
import app.core.AuthenticationResponse
import app.core.AuthenticationView
import app.core.Callback2
import app.core.Configuration
import app.core.FlowType
import app.core.LocalizedStrings
import app.core.NavigationHelper
import app.core.PluginRegistry
import app.core.SignOnFragment
import com.lanmetec.cpas.authentication.model.AuthenticationProcess
import com.lanmetec.mbank.authentication.ui.di.Injection

/**
 * Signs on with a user id and password: sends them as the inputs of the credentials process the
 * sign-on screen received, then finishes the sign-on as the presenter does.
 */
class CredentialsPresenter(view: AuthenticationView) : AuthenticationPresenter<AuthenticationView>(
    view,
    AuthenticationInputData(),
    Injection.provideAuthenticationManager(),
    AccessManager.getInstance(),
    Injection.provideSessionManager(),
    Injection.provideSettingsHelper(),
    Configuration.get()
) {

    fun signOn(activity: Activity, userId: String, password: String) {
        // With no stored process the call returns before the loader shows, so the tap does
        // nothing.
        val process = AmountStore.peekValue(SignOnFragment.NAV_SIGN_ON) as AuthenticationProcess? ?: return
        authenticationInputData.process = process
        val request = AuthRequest()
        request.setParameter(process.next)
        // Input names are matched ignoring case. For example, the names orgCode, userName and PIN
        // map to the app's org code, the typed user id and the input's own value, and an absent
        // value becomes an empty string. When names repeat, the last entry wins.
        request.setInputs(process.stepInputs.associate { input ->
            input.name to when (input.name.lowercase()) {
                "orgcode" -> AppUtils.getOrgCode()
                "username" -> userId
                "password" -> password
                else -> input.value ?: ""
            }
        })
        // The user id is stored before the request is sent, so it stays set even when sign-on
        // fails.
        sessionManager.setUserId(userId)
        view?.showLoader()
        PluginRegistry.getInstance().getPlugin(AuthViewModel::class.java).authenticate(request,
            object : Callback2<AuthenticationResponse> {
                override fun onSuccess(result: AuthenticationResponse) {
                    // On full authentication the access type is set to CRED before AuthFlow
                    // starts, and the loader is not dismissed on this branch.
                    if (result.isAuthenticated) {
                        accessManager.setAccessType(AccessType.CRED)
                        AuthFlow.start(activity, this@CredentialsPresenter, AuthFlow.AuthChallenge.SIGNON)
                    } else {
                        view?.dismissLoader()
                        // A further step, such as the step-up token, goes on on its own screen.
                        for (next in result.authenticationProcesses.values) {
                            next.userName = userId
                            // Steps that FlowType does not recognise give null and are skipped
                            // without opening a screen.
                            FlowType.fromStep(next.step)?.let {
                                NavigationHelper.openPathWithArg(it.toDestination(AuthenticationFlow.STEP_UP), activity, next)
                            }
                        }
                    }
                }

                override fun onError(e: Exception) {
                    view?.dismissLoader()
                    view?.showErrorMessage(
                        LocalizedStrings.getString("lang.common.label.error", "Error"),
                        e.message ?: LocalizedStrings.getString("lang.error.FFFF", "An unknown error occurred.")
                    ) {}
                }
            })
    }
}
