/*
 * Gives the P2P screens their texts, each looked up by key through Localizer with an English
 * default passed alongside.
 */
package app.core

/**
 * The P2P screens' texts: localized keys with their defaults.
 */
object ZellePrimeLang {
    /**
     * These two are bare keys with no default given here.
     */
    const val ENROLL_MESSAGE_TITLE = "lang.zelleprime.enroll.title"
    const val ENROLL_NOT_ENABLED_TEXT_ID = "lang.zelleprime.enroll.notEnabled"

    /**
     * A property with a getter, so the text is looked up again on each read rather than once.
     */
    val SDK_TITLE: String
        get() = Localizer.get("lang.zelleprime.title.dashboard", "P2P Dashboard")

    fun getAckText(): String = Localizer.get("lang.zelleprime.dashboard.ack", "Your request was received.")

    fun errorTitle(): String = Localizer.get("lang.zelleprime.error.title", "Error")
    fun errorMessage(): String = Localizer.get("lang.zelleprime.error.message", "We cannot process your request at this time. Please try again later.")
    fun okButton(): String = Localizer.get("lang.common.action.ok", "OK")
    fun phoneTitle(): String = Localizer.get("lang.zelleprime.pick.phone", "Select a Phone Number")
    fun defaultTitle(): String = Localizer.get("lang.zelleprime.pick.email", "Select an Email Address")
}
