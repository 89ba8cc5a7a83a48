package com.priverio.rest.model.receipt.data

enum class ReceiptType(val code: String?) {
    ITEM_RECEIPT("item_receipt"),
    PAYMENT_RECEIPT("payment_receipt"),
    /**
     * The null code makes fromCode(null) match here; every other unmatched code also ends at
     * UNKNOWN.
     */
    UNKNOWN(null);

    companion object {
        /**
         * @param code the receipt type code
         * @return the matching type or unknown if code is not found
         */
        fun fromCode(code: String?): ReceiptType {
            var type: ReceiptType? = null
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
