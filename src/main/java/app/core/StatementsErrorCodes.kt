/*
 * Groups the string and integer constants used for statement errors: dotted "lang." keys, plain
 * English sentences and two integer codes. All are compile-time constants in the companion, so
 * callers need no instance.
 */
package app.core

class StatementsErrorCodes {
    companion object {
        const val UNAVAILABLE_DEFAULT_MESSAGE = "lang.error.1010"
        const val UNABLE_TO_LOAD_DOCUMENT_MESSAGE = "Unable to load selected document. Please try again later." // hardcoded value
        const val UNABLE_TO_LOAD_DOCUMENT = "lang.statements.webview.message.unableToLoadDocument"
        const val LABEL_ERROR_MESSAGE ="lang.common.label.error"

        const val UNAVAILABLE_MESSAGE = "The service is momentarily unavailable. Try again or come back later."
        const val INTERNAL_SERVER_ERROR_CODE = 500
        const val CUSTOM_DOCUMENTS_EXCEPTION_ERROR_CODE = 1005
        const val LABEL_ERROR ="Error"

    }
}
