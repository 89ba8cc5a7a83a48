package com.lanmetec.mbank.legacyextensions.paypal.ui.wallet;

import app.core.AccessManager;
import app.core.EligibilityHandler;
import app.core.Card;

/**
 * Whether the PayPal option should be shown in the wallet
 */

public class PaypalEligibilityHandler implements EligibilityHandler {
    @Override
    public boolean test(Card t) {
        // Either the flag or an access grant for generic_sso_2 shows the option; no app config
        // switch is checked.
        return AccessManager.get().isEnabled("generic_sso_2", false)
                || AccessManager.get().hasAccess("generic_sso_2");
    }
}
