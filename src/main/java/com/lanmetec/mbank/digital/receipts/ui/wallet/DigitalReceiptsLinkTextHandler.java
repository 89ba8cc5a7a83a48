package com.lanmetec.mbank.digital.receipts.ui.wallet;

import app.core.LinkTextProvider;
import app.core.TransactionFilterInput;

public class DigitalReceiptsLinkTextHandler implements LinkTextProvider {
    @Override
    public String getLinkText(TransactionFilterInput t) {
        // Every transaction gets the same empty text; the input is never read.
        return "";
    }
}
