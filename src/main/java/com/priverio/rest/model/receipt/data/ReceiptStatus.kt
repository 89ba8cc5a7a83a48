package com.priverio.rest.model.receipt.data

enum class ReceiptStatus(val code: String?) {
    ACTIVE("active"),
    PENDING_VALIDATION("pending_validation"),
    DELETED("deleted"),
    ARCHIVED("archived"),
    UNKNOWN(null);

    companion object {
        /**
         * @param code the server data type code
         * @return the appropriated type or unknown of code is not found
         */
        fun fromCode(code: String?): ReceiptStatus {
            var type: ReceiptStatus? = null
            for (value in values()) {
                // The match is exact and case-sensitive, so "ACTIVE" or an unlisted status maps to
                // UNKNOWN rather than failing.
                if (value.code == code) {
                    type = value
                    break
                }
            }
            return type ?: UNKNOWN
        }
    }
}
