/*
 * Starts the account opening flow. It shows progress and records a launch activity event, chosen
 * from the view's current step and the session token. It then asks the service for the flow URL
 * through either the authenticated or the public call. One callback handles both outcomes: it
 * opens the URL, or it shows a retry dialog and logs a service error. Every activity event goes
 * through logUserActivityEvent, which also writes a debug line.
 */
package app.core

import com.lanmetec.cpas.activity.ActivityLogManager
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityError
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityError.SERVICE
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent.LAUNCHED_DASHBOARD
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent.LAUNCHED_MORE
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent.LAUNCHED_SIGN_ON
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent.LAUNCHED_TASK
import com.lanmetec.mbank.accountopening.model.AccountOpeningActivityEvent.LOADED
import com.lanmetec.mbank.accountopening.presentation.AccountOpeningView
import com.lanmetec.mbank.accountopening.service.AccountOpeningService
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The view is nullable and settable, and every use goes through a safe call, so a callback that
 * arrives after the view is cleared shows nothing. When no service is passed, the service comes
 * from the PluginRegistry lookup.
 */
class AccountOpeningPresenter(
    var view: AccountOpeningView?,
    private val activityService: ActivityLogManager,
    private val service: AccountOpeningService = PluginRegistry.getInstance().getPlugin(
        AccountOpeningService::class.java
    ),
) {

    private var logger: Logger = LoggerFactory.getLogger(AccountOpeningPresenter::class.java)

    fun getAccountOpeningUrl() {
        view?.showProgress()

        // Token presence is read once because it picks both the launch event when no step is
        // reported and which fetch method is called at the end.
        val tokenAvailable = DigitalSession.get().token != null

        // Example: step "accountopening.task" logs LAUNCHED_TASK. A null step, which also occurs
        // when view is null, logs LAUNCHED_DASHBOARD with a token and LAUNCHED_SIGN_ON without
        // one. Any other step logs LAUNCHED_SIGN_ON.
        logUserActivityEvent(
            when (view?.currentStep()) {
                "accountopening.landing" -> LAUNCHED_MORE
                "accountopening.task" -> LAUNCHED_TASK
                // The session state only matters when no step is reported
                null -> if (tokenAvailable) {
                    LAUNCHED_DASHBOARD
                } else {
                    LAUNCHED_SIGN_ON
                }
                else -> LAUNCHED_SIGN_ON
            }
        )

        val callback = object: Callback2<String> {
            override fun onSuccess(result: String?) {
                view?.hideProgress()
                // Falls through when there is no URL or no view to open it in
                result?.let { view?.openAccountOpening(it) } ?: run {
                    // Reached when result is null, or when view is null so the safe call yields
                    // null. A non-null view returns Unit, which skips this block.
                    logUserActivityEvent(LOADED, SERVICE)
                    view?.showRetryDialog { view?.showGenericError() }
                    logger.debug(
                        "Null URL received from the server side, client app will not load Account Opening."
                    )
                }
            }

            override fun onError(exception: Exception) {
                view?.hideProgress()
                view?.showRetryDialog { view?.showGenericError() }
                // Only an ApiException supplies an HTTP status. Any other exception logs the
                // service error without the httpStatusCode param.
                logUserActivityEvent(LOADED, SERVICE, (exception as? ApiException)?.statusCode)
                logger.debug(
                    "Error retrieving Account Opening endpoint",
                    exception
                )
            }
        }

        val orgCode = AppUtils.getOrgCode()
        if (tokenAvailable) {
            service.fetchAuthenticated(orgCode, callback)
        } else {
            service.fetchPublic(orgCode, callback)
        }
    }

    fun refreshAccounts() {
        // This only sets the flag; the refresh happens wherever this key is read.
        AppConfig.getInstance().setBoolean("mbank.refresh.accounts.event", true)
        logger.debug(
            "Updating local property to force accounts refresh once account opening flow is dismissed."
        )
    }

    /**
     * The error and the status are each attached only when non-null. For example, (LOADED,
     * SERVICE, 503) sets the SERVICE error code and adds httpStatusCode "503".
     */
    fun logUserActivityEvent(
        event: AccountOpeningActivityEvent,
        error: AccountOpeningActivityError? = null,
        httpStatusCode: Int? = null,
    ) {
        val log = event.toLogEvent()
        if (error != null) {
            log.setErrorCode(error.getCode())
        }
        if (httpStatusCode != null) {
            log.addParam("httpStatusCode", httpStatusCode.toString())
        }
        logger.debug("User activity event registered: ${log.description}")
        activityService.logEvent(log)
    }
}
