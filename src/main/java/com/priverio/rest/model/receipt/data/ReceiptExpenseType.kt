package com.priverio.rest.model.receipt.data

enum class ReceiptExpenseType(val code: String?) {
    BUSINESS("business"),
    PERSONAL("personal"),
    /**
     * With a null code, fromCode(null) finds this entry inside the loop rather than through the
     * fallback.
     */
    UNKNOWN(null);

    companion object {
        /**
         * @param code the expense type code
         * @return the matching type or unknown if code is not found
         */
        fun fromCode(code: String?): ReceiptExpenseType {
            var type: ReceiptExpenseType? = null
            for (value in values()) {
                if (value.code == code) {
                    type = value
                    break
                }
            }
            return type ?: UNKNOWN
        }
    }
}
