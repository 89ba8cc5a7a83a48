package com.priverio.ui.receipt.adapter;

/** Hears a selectable row's actions; the rows hand it on, nothing calls it yet. */
public interface RowActionObserver {
}
