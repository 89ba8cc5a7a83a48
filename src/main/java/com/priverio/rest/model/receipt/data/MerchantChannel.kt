/*
 * Maps merchant channel strings, online or physical, to enum constants, with UNKNOWN for anything
 * else.
 */
package com.priverio.rest.model.receipt.data

enum class MerchantChannel(code: String?) {

    ONLINE("online"),
    PHYSICAL("physical"),
    UNKNOWN(null);

    val code: String?

    init {
        this.code = code
    }

    companion object {
        /**
         * Returns the first constant whose code equals the input and never returns null.
         */
        fun fromCode(code: String?): MerchantChannel {
            for (dt in values()) if (dt.code == code) return dt
            return UNKNOWN
        }
    }

}
