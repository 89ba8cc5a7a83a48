package app.core

import android.content.Intent
import com.lanmetec.cpas.authentication.model.AuthenticationProcess

/**
 * What a sign-on screen shows while its presenter and commands run the sign-on.
 */
interface AuthenticationView {
    val flow: FlowType
    fun showLoader()
    fun dismissLoader()
    fun showErrorMessage(title: String, message: String, action: () -> Unit)
    fun showSignOffErrorMessage(action: (() -> Unit)?)
    fun showDelayedPosAck(message: String?)
    fun showDelayedErrorMessage(message: String?)
    fun cancelStep(step: AuthFlow.AuthStep)
    fun finishAuthenticationFlow(step: AuthFlow.AuthStep, flowId: String?)
    fun enableContinueButton(enabled: Boolean)
    fun enableCancelButton(enabled: Boolean)
    fun navigateBack(path: String)
    fun navigate(path: String)
    fun setRootVisibility(visible: Boolean)
    fun launch(intent: Intent)
    fun notifyAuthenticationUIEvent(eventName: String)
}

/** A view that activates a new device; the sign-on flow is kept while it shows. */
interface ActivationView

/** A sign-on of the normal kind, or a step-up of an already signed-on user. */
enum class FlowType(val flowId: String?) {
    NORMAL(null), STEP_UP("step.up.flow")
}

/** Where a sign-on goes after its steps, before the main screen. */
enum class NextStep(private val path: String) {
    ENROLL_DEVICE("authentication.enroll.device.target");

    fun getViewTarget(flow: FlowType?): String = path
}

/** How the user proved who they are. */
enum class AccessType { CRED, DEVICE }

/** The step being signed on, and the command that finishes it. */
class AuthenticationInputData(
    var process: AuthenticationProcess? = null,
    var command: AuthenticationCommand? = null,
    var challenge: AuthenticationCommand? = null
)

/** A step of a sign-on that runs when its inputs are done. */
interface AuthenticationCommand {
    fun execute()
    fun cancel() {}
}

/** Access to the signed-on user's entitlements. */
interface IAccessManager {
    fun setAccessType(type: AccessType)
    fun getAccessType(): AccessType?
    fun checkAccess(callback: Callback2<Any?>)
    fun requestAccess(type: AccessType)
    fun release()
}

/** A sign-on request for the session's step, with the value of its input. */
open class MBankAuthenticationRequest(val stepId: String?, val value: String? = null, val key: String? = null)

class AuthenticationRequest(sessionId: String?) : MBankAuthenticationRequest(sessionId)

class AuthenticationStepRequest(sessionId: String?, value: String?) : MBankAuthenticationRequest(sessionId, value)

/** The final authorize of a signed-on session, at the address the server gave. */
class MBankAuthorizationRequest(val data: String?)

class MBankAuthenticationResponse(
    val authenticated: Boolean,
    val processes: Map<String, AuthenticationProcess>,
    val metadata: AuthPassthruDetails
)

interface AuthenticationCallback {
    fun onSuccess()
    fun onError(exception: Exception)
}

interface StartAuthorizationListener {
    fun onSuccess()
    fun onFailure(e: Exception)
}

interface StartAuthenticationListener {
    fun onSuccess(response: MBankAuthenticationResponse)
    fun onError(exception: Exception)
    fun onFailure(e: Exception) = onError(e)
}

interface AuthenticationListener {
    fun onAuthenticationComplete()
    fun onStart() {}
    fun onAuthenticated() {}
    fun onNotAuthenticated(response: MBankAuthenticationResponse) {}
    fun onError(e: Exception) {}
}

interface FinalAuthorizationListener {
    fun onFinalAuthorizationComplete()
    fun onFinalAuthorizationError(exception: Exception)
    fun onSuccess() = onFinalAuthorizationComplete()
    fun onFailure(e: Exception) = onFinalAuthorizationError(e)
}

/**
 * Runs a sign-on against the authentication service. The presenters' verbs (execute, start,
 * sendStep) are the service's steps under other names.
 */
interface AuthenticationManager {
    fun startAuthorize(callback: StartAuthorizationListener?)
    fun finalAuthorize(request: MBankAuthorizationRequest, callback: FinalAuthorizationListener?)
    fun startAuthentication(request: MBankAuthenticationRequest, callback: StartAuthenticationListener?)
    fun authenticate(request: MBankAuthenticationRequest, callback: AuthenticationListener?)
    fun registerDevice(success: (() -> Unit)?, error: ((exception: Exception) -> Unit)?)
    fun revokeAuthentication(success: (() -> Unit)?)

    fun execute(block: () -> Unit, onError: (Exception) -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun start(callback: AuthenticationCallback) {
        startAuthorize(object : StartAuthorizationListener {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailure(e: Exception) = callback.onError(e)
        })
    }

    fun sendStep(request: AuthenticationStepRequest, callback: StartAuthenticationListener) =
        startAuthentication(request, callback)
}
