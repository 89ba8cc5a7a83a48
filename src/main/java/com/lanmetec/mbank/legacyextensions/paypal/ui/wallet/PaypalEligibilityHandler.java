package com.lanmetec.mbank.legacyextensions.paypal.ui.wallet;

import app.core.AccessManager;
import app.core.ItemFilter;
import app.core.TransactionFilterInput;

/**
 * Whether the PayPal option should be shown in the wallet
 */

public class PaypalEligibilityHandler implements ItemFilter {
    @Override
    public boolean test(TransactionFilterInput t) {
        // Either the flag or an access grant for generic_sso_2 shows the option; no app config
        // switch is checked.
        return AccessManager.get().isEnabled("generic_sso_2", false)
                || AccessManager.get().hasAccess("generic_sso_2");
    }
}
