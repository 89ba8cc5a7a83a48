package com.lanmetec.mbank.legacyextensions.alertmgmt.wallet;

import app.core.LinkTextProvider;
import app.core.TransactionFilterInput;

public class AlertLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(TransactionFilterInput t) {
        // Every transaction gets the same empty text; the input is never read.
        return "";
    }
}
