package com.priverio.ui.receipt.controllers;

/**
 * A list of receipts some of which are selected, and what can be done with the selected ones.
 */
public interface SelectableReceipts {

    int getTotalSelectedReceipts();

    void exportReceipts();

    void deleteReceipts();

    void addReceiptsToFolder();

    void selectAllReceipts(boolean select);
}
