/*
 * Unit tests of PaymentAccountFilter on accounts that Gson builds from JSON text. They check which
 * account lists hold one that can pay, and how an amount is read by key from an account's details.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest {

    /**
     * The anonymous TypeToken subclass carries the generic List<Account> type to Gson, which a
     * plain List.class would lose.
     */
    private static List<Account> accounts(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Account>>() { }.getType());
    }

    @Test
    public void onlyAnActiveOwnAccountEligibleForPaymentCanPay() {
        PaymentAccountFilter filter = new PaymentAccountFilter();

        assertFalse(filter.hasEligibleAccount(Collections.<Account>emptyList()));
        // Each of the three accounts breaks one rule (inactive, not eligible, or external), so the
        // list has none that can pay.
        assertFalse(filter.hasEligibleAccount(accounts("[{\"active\": false, \"eligibleForPayment\": true},"
                + "{\"active\": true, \"eligibleForPayment\": false},"
                + "{\"active\": true, \"eligibleForPayment\": true, \"attributes\": {\"external\": true}}]")));
        assertTrue(filter.hasEligibleAccount(accounts("[{\"active\": true, \"eligibleForPayment\": true,"
                + " \"attributes\": {\"external\": false}}]")));
        // An account with no attributes at all counts like one whose external flag is false.
        assertTrue(filter.hasEligibleAccount(accounts("[{\"active\": true, \"eligibleForPayment\": true}]")));
    }

    @Test
    public void anAmountIsTheDetailOfItsKeyOrZero() {
        PaymentAccountFilter filter = new PaymentAccountFilter();
        Account account = accounts("[{\"detail\": {\"details\": [{\"name\": \"currentBalance\", \"value\": \"$5.00\"},"
                + " {\"name\": \"availableBalance\", \"value\": \"$4.00\"}]}}]").get(0);

        assertEquals("$4.00", filter.getAmountForKey(account, AmountKey.AVAILABLE_BALANCE));
        assertEquals("$5.00", filter.getAmountForKey(account, AmountKey.CURRENT_BALANCE));
        // An account with no details gives "$0.00", not null.
        assertEquals("$0.00", filter.getAmountForKey(accounts("[{}]").get(0), AmountKey.AVAILABLE_BALANCE));
    }
}
