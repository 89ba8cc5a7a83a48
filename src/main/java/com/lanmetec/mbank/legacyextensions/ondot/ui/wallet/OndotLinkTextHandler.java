/*
 * Supplies wallet link text for Ondot: an empty string, whatever card is passed.
 */
package com.lanmetec.mbank.legacyextensions.ondot.ui.wallet;

import app.core.LinkTextProvider;
import app.core.Card;

public class OndotLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(Card t) {
        return "";
    }
}
