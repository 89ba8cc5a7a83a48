/*
 * Maps fee code strings to enum constants; UNKNOWN carries no code.
 */
package com.priverio.rest.model.receipt.data

enum class FeeType(code: String?) {

    DONATION("donation"),
    DUTIES("duties"),
    GENERAL("general"),
    SHIPPING("shipping"),
    UNKNOWN(null);

    val code: String?

    init {
        this.code = code
    }

    companion object {
        /**
         * Null input matches UNKNOWN by equality, and any unlisted string, such as "tax", also
         * ends there.
         */
        fun fromCode(code: String?): FeeType {
            for (dt in values()) if (dt.code == code) return dt
            return UNKNOWN
        }
    }
}
