/*
 * Pulls emails and phones out of token lists, extracts domains from URLs and quoted links from
 * HTML, reduces phone text to digits and formats it in US style, and shows an error dialog.
 * getFormattedPhone builds on getPhone, and getDomainFromURLs applies getDomainFromUrl to each
 * item. The helpers share no state, so they can be called in any order.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog

import androidx.fragment.app.FragmentActivity

const val US_COUNTRY_CODE = 1
const val PREFIX_LENGTH = 3
const val PHONE_MAX_LENGTH = 10
const val AREA_CODE_LENGTH = 3

/**
 * Both token filters keep tokens whose type matches exactly and assert each value is non-null, so
 * a matching token with a null value throws.
 */
fun getEmails(coreTokens: List<CoreToken>): List<String> = object : List<CoreToken> by coreTokens {}.filter { (it.type == "email") }.map { it.value!! }
fun getPhones(coreTokens: List<CoreToken>): List<String> = object : List<CoreToken> by coreTokens {}.filter { (it.type == "phone") }.map { it.value!! }

fun getDomainFromUrl(url: String): String = url.replace("https://", "").replace("http://", "").run {
    val end = indexOf("/")
    if (end < 0) this else substring(0, end)
}

/**
 * An ApiException in a FragmentActivity gets the detailed ErrorDialog, and any other case with an
 * activity gets a generic alert that cannot be cancelled. A null activity shows nothing.
 */
fun prepareErrorMessage(e: Exception? = null, activity: Activity?) {
    if (e != null && e is ApiException && activity is FragmentActivity) {
        ErrorDialog().show(e, activity)
    } else if (activity != null) {
        val builder = AlertDialog.Builder(activity)
        builder
                .setTitle(ZellePrimeLang.errorTitle())
                .setMessage(ZellePrimeLang.errorMessage())
                .setPositiveButton(ZellePrimeLang.okButton(), null)
                .setCancelable(false)
                .show()
    }
}

fun getPhone(text: String?): String {
    text?.let {
        if (it.isNotEmpty()) {
            // Keeps only characters that parse as a digit, so "(555) 123-4567" becomes
            // "5551234567"; null or empty text returns an empty string.
            return it.toCharArray().run { filter { ("" + it).toIntOrNull() != null } }.joinToString(separator = "")
        }
    }

    return ""
}

fun getFormattedPhone(text: String?): String {
    text?.let {
        if (it.isNotEmpty()) {
            val usPhone = getPhone(text)
            val count = usPhone.length
            // The first digit is used to detect the country code; when no digits remain it is 0,
            // which avoids calling substring on an empty string.
            val startStr = if (count == 0) 0 else usPhone.substring(0, 1).toInt()
            return when {
                // Twelve or more digits are returned unformatted.
                count > PHONE_MAX_LENGTH + 1 -> usPhone
                count > PHONE_MAX_LENGTH -> {
                    // Only an 11-digit number with the US country code gets formatted
                    if (startStr == US_COUNTRY_CODE) {
                        // For 11 digits starting with 1, "15551234567" becomes "1(555) 123 -
                        // 4567".
                        java.lang.String.format(
                                "%s(%s) %s - %s",
                                usPhone.substring(0, count - PHONE_MAX_LENGTH),
                                usPhone.substring(
                                        count - PHONE_MAX_LENGTH,
                                        count - PHONE_MAX_LENGTH + PREFIX_LENGTH),
                                usPhone.substring(
                                        count - PHONE_MAX_LENGTH + PREFIX_LENGTH,
                                        count - PHONE_MAX_LENGTH + PREFIX_LENGTH + PREFIX_LENGTH),
                                usPhone.substring(count - PHONE_MAX_LENGTH + PREFIX_LENGTH + PREFIX_LENGTH))
                    } else {
                        usPhone
                    }
                }
                // Seven to ten digits split into area code, prefix and the rest: "5551234567"
                // gives "(555) 123 - 4567".
                count > AREA_CODE_LENGTH + PREFIX_LENGTH -> {
                    java.lang.String.format(
                            "(%s) %s - %s",
                            usPhone.substring(0, AREA_CODE_LENGTH),
                            usPhone.substring(AREA_CODE_LENGTH, AREA_CODE_LENGTH + PREFIX_LENGTH),
                            usPhone.substring(AREA_CODE_LENGTH + PREFIX_LENGTH))
                }
                // Four to six digits, so "55512" gives "(555) 12"; three or fewer digits are only
                // wrapped in parentheses.
                count > AREA_CODE_LENGTH -> {
                    java.lang.String.format(
                            "(%s) %s",
                            usPhone.substring(0, AREA_CODE_LENGTH),
                            usPhone.substring(AREA_CODE_LENGTH))
                }
                else -> {
                    java.lang.String.format("(%s)", usPhone)
                }
            }
        }
    }

    return ""
}

fun wrapperTitleZelle(value: String): String = FormatHelper().replaceZelle(value)

fun getURLsFromHTML(html: String): List<String> {
    val urls: MutableList<String> = mutableListOf()
    var counter = 0
    while (html.indexOf("http", counter) > -1) {
        val end = html.indexOf("\"", html.indexOf("http", counter))
        if (end < 0) break
        urls.add(html.substring(html.indexOf("http", counter), end))
        counter = end + 1
    }
    return urls.toList()
}

fun getDomainFromURLs(list: List<String>): List<String> = list.map { getDomainFromUrl(it) }
