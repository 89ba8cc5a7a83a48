package com.lanmetec.mbank.legacyextensions.ui.wallet.offers;

import app.core.AccessManager;
import app.core.EligibilityHandler;
import app.core.Card;

/**
 * Whether the offers entry should be shown in the wallet
 */
public class OffersEligibilityHandler implements EligibilityHandler {
    @Override
    public boolean test(Card t) {
        // One true check is enough; hasAccess is skipped once isEnabled returns true, and no app
        // config switch is checked.
        return AccessManager.get().isEnabled("offers", false)
                || AccessManager.get().hasAccess("offers");
    }
}
