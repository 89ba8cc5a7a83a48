package app.core

/**
 * The P2P screens' formatting helpers under the names the presenters call, over the functions of
 * PhoneFormatter.kt.
 */
object PhoneFormatter {
    fun getPhoneNumbers(coreTokens: List<CoreToken>): List<String> = getPhones(coreTokens)
    fun getEmailAddresses(coreTokens: List<CoreToken>): List<String> = getEmails(coreTokens)
    fun format(text: String?): String = getFormattedPhone(text)
    fun translate(key: String): String = Localizer.get(key, key)
}
