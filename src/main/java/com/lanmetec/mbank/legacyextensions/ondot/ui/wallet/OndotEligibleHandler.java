package com.lanmetec.mbank.legacyextensions.ondot.ui.wallet;

import app.core.AccessManager;
import app.core.EligibilityHandler;
import app.core.Card;

/**
 * Whether the Ondot entry should be shown in the wallet
 */
public class OndotEligibleHandler implements EligibilityHandler {
    @Override
    public boolean test(Card t) {
        // One true check is enough; hasAccess is skipped once isEnabled returns true, and no app
        // config switch is checked.
        return AccessManager.get().isEnabled("ondot", false)
                || AccessManager.get().hasAccess("ondot");
    }
}
