/*
 * Holds shared string constants with no behaviour: an app package identifier, a zero value, map
 * keys for a transfer's source, destination and recurrence, and "gbapi."-prefixed keys for balance
 * display, date and currency formats, locale, transfer day minimum, scheduling and maximum
 * transfer.
 */
package app.core;

public class ApiKeys {

    public static final String PACKAGE_NAME = "com.lanmetec.acctmgmt";
    /**
     * This is a String, so String.equals matches only the exact text "0" and not forms such as
     * "0.00".
     */
    public static final String ZERO_VALUE = "0";

    public static final String TO_ACCOUNT_KEY = "toAccount";
    public static final String FROM_ACCOUNT_KEY = "fromAccount";
    public static final String RECURRING = "recurring";

    // api (string keys)
    public static final String NO_BALANCE_INDICATOR =
                    "gbapi.no_balance_indicator";
    public static final String CREDIT_BALANCE_FORMAT =
                    "gbapi.credit_account_balance_format";
    public static final String DATE_FORMAT_ID = 
                    "gbapi.date.format.id";
    public static final String LOCALE =
                    "gbapi.locale";
    public static final String CURRENCY_FORMAT_ID =
                    "gbapi.currency.format.id" ;
    public static final String TRANSFER_DAYS_MIN =
                    "gbapi.transfer_daysmin" ;
    public static final String SCHEDULE_TRANSFERS_ENABLED =
                    "gbapi.schedule_transfers_enabled";
    public static final String MAX_TRANSFER =
                    "gbapi.max_transfer";
}
