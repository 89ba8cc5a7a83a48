/*
 * Maps tender type codes to TenderType constants, falling back to UNKNOWN when no constant's code
 * matches.
 */
package com.priverio.rest.model.receipt.data

enum class TenderType(val code: String?) {
    AMEX("Amex"),
    CASH("Cash"),
    CHECK("Check"),
    COUPON("Coupon"),
    CREDIT("Credit"),
    CREDIT_DEBIT("CreditDebit"),
    CUSTOMER_ACCOUNT("CustomerAccount"),
    DEBIT("Debit"),
    DINERS_CLUB("DinersClub"),
    FLEET("Fleet"),
    GIFT_CARD("GiftCard"),
    GIFT_CERTIFICATE("GiftCertificate"),
    HOUSE_ACCOUNT("HouseAccount"),
    INTERAC("Interac"),
    INTERNATIONAL_MAESTRO("InternationalMaestro"),
    LOYALTY("Loyalty"),
    MASTERCARD("MasterCard"),
    PAYPAL("Paypal"),
    PREPAID("Prepaid"),
    STORE_CARD("StoreCard"),
    STORED_VALUE("StoredValue"),
    TRAVELERS_CHECK("TravelersCheck"),
    UK_MAESTRO("UKMaestro"),
    VISA("Visa"),
    VISA_CREDIT("VisaCredit"),
    VISA_DEBIT("VisaDebit"),
    VOUCHER("Voucher"),
    /**
     * UNKNOWN has a null code, so fromCode(null) matches it inside the loop.
     */
    UNKNOWN(null);

    companion object {
        /**
         * @param code the tender type code
         * @return the matching type or unknown if code is not found
         */
        fun fromCode(code: String?): TenderType {
            var type: TenderType? = null
            for (value in values()) {
                // The comparison is exact and case-sensitive, so "Visa" gives VISA but "visa"
                // gives UNKNOWN.
                if (value.code == code) {
                    type = value
                    break
                }
            }
            // type is still null only when no constant matched, so any unmatched code returns
            // UNKNOWN.
            return type ?: UNKNOWN
        }
    }
}
