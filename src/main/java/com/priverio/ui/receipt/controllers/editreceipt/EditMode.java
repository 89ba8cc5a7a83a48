package com.priverio.ui.receipt.controllers.editreceipt;

/** Which part of a receipt an edit opens on. */
public enum EditMode {
}
