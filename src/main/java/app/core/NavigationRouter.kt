package app.core

import android.app.Activity
import com.lanmetec.cpf.core.event.EventManager

/**
 * Opens the P2P landing's route: the signed-on user's dashboard page is fetched first and becomes
 * ZellePrimeLanding's primeData. As a TASK the path id then opens with it as a screen of its own;
 * as a TAB the landing's open event fires, on which the landing opens its path with it.
 */
class NavigationRouter {
    enum class NavigationMode { TASK, TAB }

    fun launchRoute(featureId: String?, id: String?, activity: Activity, action: Runnable, mode: NavigationMode) {
        PluginRegistry.getInstance().getPlugin(ZellePrimeService::class.java).dashboard(object : Callback<String> {
            override fun onSuccess(result: String?) {
                ZellePrimeLanding.primeData = ZellePrimeData(result, mode)
                if (mode == NavigationMode.TASK) {
                    NavigationHelper.openPathWithArg(id, activity, ZellePrimeLanding.primeData)
                } else {
                    EventManager.getInstance().fireEvent(ZellePrimeLanding.EVENT_OPEN)
                }
            }

            override fun onFailure(e: Exception?) = prepareErrorMessage(e, activity)
        })
    }

    companion object {
        private val router = NavigationRouter()

        @JvmStatic
        fun instance(): NavigationRouter = router
    }
}
