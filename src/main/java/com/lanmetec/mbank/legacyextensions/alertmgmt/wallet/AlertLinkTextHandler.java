/*
 * Supplies wallet link text for alerts: an empty string, whatever card is passed.
 */
package com.lanmetec.mbank.legacyextensions.alertmgmt.wallet;

import app.core.LinkTextProvider;
import app.core.Card;

public class AlertLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(Card t) {
        return "";
    }
}
