package app.core

/**
 * The P2P screens' formatting helpers (phones, emails, the dashboard page's sites) under the names
 * the presenters call, over the functions of PhoneFormatter.kt.
 */
object PhoneFormatter {
    fun getPhoneNumbers(coreTokens: List<CoreToken>): List<String> = getPhones(coreTokens)
    fun getEmailAddresses(coreTokens: List<CoreToken>): List<String> = getEmails(coreTokens)
    fun format(text: String?): String = getFormattedPhone(text)
    fun translate(key: String): String = Localizer.get(key, key)
    fun split(html: String): List<String> = getURLsFromHTML(html)
    fun formatAll(urls: List<String>): List<String> = getDomainFromURLs(urls)
    fun formatUrl(url: String): String = getDomainFromUrl(url)
}
