/*
 * Supplies wallet link text for offers: an empty string, whatever card is passed.
 */
package com.lanmetec.mbank.legacyextensions.ui.wallet.offers;

import app.core.LinkTextProvider;
import app.core.Card;

public class OffersLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(Card t) {
        return "";
    }
}
