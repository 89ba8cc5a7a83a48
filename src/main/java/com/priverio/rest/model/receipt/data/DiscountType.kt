/*
 * Maps discount code strings to enum constants; UNKNOWN carries a null code.
 */
package com.priverio.rest.model.receipt.data

enum class DiscountType(code: String?) {

    COUPON("coupon"),
    GENERAL("general"),
    UNKNOWN(null);

    val code: String?

    init {
        this.code = code
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Coupon" returns UNKNOWN.
         */
        fun fromCode(code: String?): DiscountType {
            for (dt in values()) if (dt.code == code) return dt
            return UNKNOWN
        }
    }
}
