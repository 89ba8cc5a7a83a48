/*
 * Defines a Zelle landing entry that disables and hides itself while the user is not enrolled. Its
 * navigation action uses TASK mode once the landing is initialized and TAB mode otherwise. In TAB
 * mode it first registers a one-shot OPEN_ZELLE_TAB listener, which opens this landing's path with
 * primeData 250 ms after the event, and then launches the route.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.lanmetec.cpf.core.event.EventManager

class ZellePrimeLanding : MBankNavLanding() {
    override fun getNavigationAction(activity: Activity): Runnable {
        val defaultNavigationAction: Runnable =
            super.getNavigationAction(activity)
        return object : Runnable {
            override fun run() {
                val navMode = when (this@ZellePrimeLanding.isInitialized) {
                    true -> NavigationRouter.NavigationMode.TASK
                    false -> NavigationRouter.NavigationMode.TAB
                }
                if (navMode == NavigationRouter.NavigationMode.TAB) {
                    // Open the Zelle tab once the open event fires
                    EventManager.getInstance().removeAllListeners("OPEN_ZELLE_TAB")
                    EventManager.getInstance().addListener(
                        object : EventListener<Any> {
                            override fun onEvent(o: Any?) {
                                // Removing the listener on the first event makes it fire once per
                                // registration.
                                EventManager.getInstance().removeAllListeners("OPEN_ZELLE_TAB")
                                // Handler() binds to the looper of the thread delivering the
                                // event, so that thread must have one.
                                Handler().postDelayed(
                                    object : Runnable {
                                        override fun run() {
                                            NavigationHelper.openPathWithArg(
                                                this@ZellePrimeLanding.id,
                                                activity as Context,
                                                primeData
                                            )
                                        }
                                    },
                                    CHANGE_TAB_DELAY
                                )
                            }
                        }, "OPEN_ZELLE_TAB"
                    )
                }

                // Runs in both modes after the listener is registered, so an open event sent
                // during launch is caught.
                NavigationRouter.instance().launchRoute(
                    this@ZellePrimeLanding.featureId, 
                    this@ZellePrimeLanding.id,
                    activity, 
                    defaultNavigationAction, 
                    navMode
                )
            }
        }
    }

    override fun isEnabled(): Boolean {
        // Once set false, super stays false, so enrolling later does not re-enable this instance;
        // isVisible latches the same way.
        if (super.isEnabled() && !ZellePrimeConstants.isEnrolled()) {
            this.setEnabled(false)
        }

        return super.isEnabled()
    }

    override fun isVisible(): Boolean {
        if (super.isVisible() && !ZellePrimeConstants.isEnrolled()) {
            this.setVisible(false)
        }

        return super.isVisible()
    }

    override fun getTitle(): String = 
        PhoneFormatter.format(super.getTitle())

    companion object {
        const val EVENT_OPEN = "OPEN_ZELLE_TAB"
        private const val CHANGE_TAB_DELAY = 250L
        // Shared by all instances and read when the delayed open runs, not when the listener is
        // added.
        var primeData: ZellePrimeData? = null
    }
}
