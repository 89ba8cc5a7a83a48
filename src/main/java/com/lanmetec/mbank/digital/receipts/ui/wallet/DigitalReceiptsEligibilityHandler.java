/*
 * Decides per card whether digital receipts appear: the app config flag must be on, and then
 * either the access manager's feature switch or an access grant for the same key is enough.
 */
package com.lanmetec.mbank.digital.receipts.ui.wallet;

import app.core.AccessManager;
import app.core.AppConfig;
import app.core.EligibilityHandler;
import app.core.Card;

/**
 * Whether digital receipts should be shown in the wallet
 */

public class DigitalReceiptsEligibilityHandler implements EligibilityHandler {

    @Override
    public boolean test(Card t) {
        // The config flag defaults to false, so a missing key hides the entry whatever access
        // says; the card argument is never read.
        return (AppConfig.get().getBoolean("mbank.digitalreceipts.enabled", false)) &&
                (
                        AccessManager.get().isEnabled("com.lanmetec.digitalreceipts", false)
                                ||
                                AccessManager.get().hasAccess("com.lanmetec.digitalreceipts"));
    }
}
