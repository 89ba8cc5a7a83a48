package app.core

import android.content.Context
import android.content.Intent
import com.lanmetec.cpas.authentication.model.AuthenticationProcess

/**
 * What a sign-on screen shows while its presenter and commands run the sign-on.
 */
interface AuthenticationView : ViewHost {
    val flow: FlowType
    fun showErrorMessage(title: String, message: String, action: () -> Unit)
    fun showSignOffErrorMessage(action: (() -> Unit)?)
    fun cancelStep(step: AuthFlow.AuthStep)
    fun navigateBack(path: String)
    fun navigate(path: String)
    fun setRootVisibility(visible: Boolean)
    fun launch(intent: Intent)
    fun notifyAuthenticationUIEvent(eventName: String)
}

/** A view that activates a new device; the sign-on flow is kept while it shows. */
interface ActivationView

/**
 * What a sign-on screen shows and does while a command finishes its step.
 */
interface ViewHost {
    fun showLoader()
    fun dismissLoader()
    fun showDelayedPosAck(message: String?)
    fun showDelayedErrorMessage(message: String?)
    fun finishAuthenticationFlow(step: AuthFlow.AuthStep, flowId: String?)
    fun enableContinueButton(enabled: Boolean)
    fun enableCancelButton(enabled: Boolean)

    /** Asks a yes-or-no question: onYes runs on yes, onNo on no, onCancel when it is dismissed. */
    fun show(
        title: String, message: String, onYes: () -> Unit, onNo: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null, yes: String, no: String
    )
}

/**
 * A sign-on of the normal kind, or a step-up of an already signed-on user; TOKEN is the step that
 * asks for a one-time token (server step "token").
 */
enum class FlowType(val flowId: String?, private val step: String? = null) {
    NORMAL(null), STEP_UP("step.up.flow"), TOKEN(null, "token");

    /** The path of this step's screen within flow. */
    fun toDestination(flow: AuthenticationFlow): String =
        "authentication." + (if (flow == AuthenticationFlow.STEP_UP) "stepup." else "") + name.lowercase() + ".target"

    companion object {
        /** The type of the server's step, or null when no screen here takes it. */
        @JvmStatic
        fun fromStep(step: String?): FlowType? = values().firstOrNull { it.step != null && it.step == step }
    }
}

/** A step of a step-up as the token prompt follows it. */
enum class AuthenticationStepType(private val type: FlowType) {
    TOKEN(FlowType.TOKEN);

    fun forFlow(flow: AuthenticationFlow): String = type.toDestination(flow)

    companion object {
        @JvmStatic
        fun fromStep(step: String?): AuthenticationStepType? = values().firstOrNull { it.type == FlowType.fromStep(step) }
    }
}

/** A step-up's process as handed to the token prompt. */
class MfaAuthenticationObject(val authenticationProcess: AuthenticationProcess) {
    fun createData(context: Context?): MfaNavigationData = MfaNavigationData(authenticationProcess)
}

/** The input of the command that finishes a step-up. */
class MfaNavigationData(process: AuthenticationProcess?) : AuthenticationInputData(process)

/** Where a sign-on goes after its steps, before the main screen. */
enum class NextStep(private val path: String) {
    ENROLL_DEVICE("authentication.enroll.device.target");

    fun getViewTarget(flow: FlowType?): String = path
}

/** How the user proved who they are. */
enum class AccessType { CRED, DEVICE }

/** The step being signed on, and the command that finishes it. */
open class AuthenticationInputData(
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

/**
 * A sign-on request for the session's step, with the value of its input; parameters go to the
 * server with it as passthru details.
 */
open class MBankAuthenticationRequest(
    val stepId: String?, val value: String? = null, val key: String? = null,
    val parameters: Map<String, Any>? = null
)

class AuthenticationRequest(sessionId: String?) : MBankAuthenticationRequest(sessionId)

/** A step of flowId: its parameters when it starts, or the inputs of the step it answers. */
class AuthenticationStepRequest(
    flowId: String?, value: String? = null, parameters: Map<String, Any>? = null,
    val stepInputData: HashMap<String, Any>? = null
) : MBankAuthenticationRequest(flowId, value, null, parameters)

/** The final authorize of a signed-on session, at the address the server gave. */
class MBankAuthorizationRequest(val data: String?)

class MBankAuthenticationResponse(
    val authenticated: Boolean,
    val processes: Map<String, AuthenticationProcess>,
    val metadata: AuthPassthruDetails
)

interface AuthenticationCallback {
    fun onSuccess()
    fun onError(exception: Exception) = onFailure(exception)
    fun onFailure(exception: Exception) {}
}

interface StartAuthorizationListener {
    fun onSuccess()
    fun onFailure(e: Exception)
}

interface StartAuthenticationListener {
    fun onSuccess(response: MBankAuthenticationResponse) = onStartAuthenticationSuccess(response)
    fun onError(exception: Exception) = onStartAuthenticationError(exception)
    fun onFailure(e: Exception) = onError(e)
    fun onStartAuthenticationSuccess(response: MBankAuthenticationResponse) {}
    fun onStartAuthenticationError(exception: Exception) {}
}

interface AuthenticationListener {
    fun onAuthenticationComplete()
    fun onStart() {}
    fun onAuthenticated() {}
    fun onNotAuthenticated(response: MBankAuthenticationResponse) {}
    fun onError(e: Exception) {}

    /** A step was answered and the server asks for the next one in response. */
    fun onNewAuthenticationStep(response: MBankAuthenticationResponse) {}
    fun onAuthenticationStepSuccess() {}
    fun onAuthenticationError(exception: Exception) = onError(exception)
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
    /** The final authorize of a session whose step-up is done; request names its user. */
    fun authenticate(request: AuthorizeRequest, callback: AuthenticationCallback) =
        finalAuthorize(MBankAuthorizationRequest(DigitalSession.getInstance().location), object : FinalAuthorizationListener {
            override fun onFinalAuthorizationComplete() = callback.onSuccess()
            override fun onFinalAuthorizationError(exception: Exception) = callback.onError(exception)
        })

    fun startAuthorize(callback: StartAuthorizationListener?)
    fun finalAuthorize(request: MBankAuthorizationRequest, callback: FinalAuthorizationListener?)
    fun startAuthentication(request: MBankAuthenticationRequest, callback: StartAuthenticationListener?)
    fun authenticate(request: MBankAuthenticationRequest, callback: AuthenticationListener?)
    fun registerDevice(success: (() -> Unit)?, error: ((exception: Exception) -> Unit)?)
    fun revokeAuthentication(success: (() -> Unit)?)

    /** Checks at the server that the signed-on session is still alive. */
    fun verifySession(callback: AuthenticationCallback)

    /** Sends the inputs of a step to the address request names (the process's next). */
    fun nextAuthenticationStep(request: AuthenticationStepRequest, listener: AuthenticationListener?)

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
