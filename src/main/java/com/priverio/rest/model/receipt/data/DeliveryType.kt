/*
 * Maps delivery-method code strings to enum constants, with UNKNOWN holding a null code.
 */
package com.priverio.rest.model.receipt.data

enum class DeliveryType(code: String?) {

    DELIVERY("delivery"),
    PICKUP("pickup"),
    SHIPPING("shipping"),
    UNKNOWN(null);

    val code: String?

    init {
        this.code = code
    }

    companion object {
        /**
         * A null code matches UNKNOWN by equality, and any unlisted code also falls back to it.
         */
        fun fromCode(code: String?): DeliveryType {
            for (dt in values()) if (dt.code == code) return dt
            return UNKNOWN
        }
    }
}
