package com.priverio.rest.model.receipt.data

/**
 * Each code must stay unique: fromCode returns the first entry whose code matches.
 */
enum class OriginalFormat(val code: String?) {
    HTML("html"),
    IMAGE("image"),
    PDF("pdf"),
    TEXT("text"),
    UNKNOWN(null);

    companion object {
        /**
         * @param code the server format code
         * @return the appropriated type or unknown of code is not found
         */
        fun fromCode(code: String?): OriginalFormat {
            var format: OriginalFormat? = null
            for (type in values()) {
                // The match is exact and case-sensitive, so "PDF" maps to UNKNOWN.
                if (type.code == code) {
                    format = type
                    break
                }
            }
            return format ?: UNKNOWN
        }
    }
}
