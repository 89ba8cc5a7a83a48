/*
 * Supplies wallet link text for digital receipts: an empty string, whatever card is passed.
 */
package com.lanmetec.mbank.digital.receipts.ui.wallet;

import app.core.LinkTextProvider;
import app.core.Card;

public class DigitalReceiptsLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(Card t) {
        return "";
    }
}
