package com.lanmetec.mbank.legacyextensions.alertmgmt.wallet;

import app.core.AccessManager;
import app.core.EligibilityHandler;
import app.core.Card;

/**
 * Whether the alerts entry should be shown in the wallet
 */

public class AlertEligibilityHandler implements EligibilityHandler {

    @Override
    public boolean test(Card t) {
        // Either the flag or an access grant for generic_sso_3 shows the entry; no app config
        // switch is checked.
        return AccessManager.get().isEnabled("generic_sso_3", false)
                || AccessManager.get().hasAccess("generic_sso_3");
    }
}
