/*
 * Turns a ViewTenderType into a comma-separated list of tender names; for example CREDIT gives six
 * card names.
 */
package com.priverio.ui.utilities;

import com.priverio.ui.model.ViewTenderType;

public class FilterTenderTypeHelper {
    private FilterTenderTypeHelper() {
    }

    public static String getTenderListByType(ViewTenderType viewTenderType) {
        switch (viewTenderType) {
            case CASH:
                return "Cash";
            case CREDIT:
                return "DinersClub,Fleet,Amex,Visa,MasterCard,Credit";
            case DEBIT:
                return "Interac,Debit,InternationalMaestro,UKMaestro";
            case GIFT:
                return "GiftCard,GiftCertificate,StoreCard,HouseAccount";
        }

        // This line is reached only by an enum constant that has no case above; a null argument
        // throws a NullPointerException at the switch instead.
        throw new AssertionError("Unknown " + ViewTenderType.class.getCanonicalName()
                + viewTenderType.toString());
    }
}
