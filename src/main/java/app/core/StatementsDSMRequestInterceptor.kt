/*
 * Adds a LOCALE header holding the app locale to the request already changed by
 * DSMRequestInterceptor. When no locale is available, the header is left out.
 */
package app.core

import okhttp3.Request

class StatementsDSMRequestInterceptor : DSMRequestInterceptor() {
    override fun modifyRequest(originalRequest: Request): Request {
        val statementsDSMrequest = super.modifyRequest(originalRequest).newBuilder()
        val locale = AppUtils.getLocale()
        if (locale != null) {
            statementsDSMrequest.header(LOCALE_HEADER, locale)
        }
        return statementsDSMrequest.build()
    }

    companion object {
        private val LOCALE_HEADER = "LOCALE"
    }
}
