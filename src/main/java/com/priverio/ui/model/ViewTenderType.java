/*
 * Tender kinds, each carrying the display text that toString returns; for example, GIFT prints as
 * "GiftCard".
 */
package com.priverio.ui.model;

import java.io.Serializable;

public enum ViewTenderType implements Serializable {
	CASH("Cash"),
	CREDIT("Credit"),
	DEBIT("Debit"),
	GIFT("GiftCard");

	private final String text;

	ViewTenderType(String type) {
		text = type;
	}

	@Override
    public String toString() {
		return text;
	}

	/**
	 * Overloads rather than overrides equals(Object) and compares display text; a null argument
	 * throws NullPointerException.
	 */
	public boolean equals(ViewTenderType other) {
		return text.equals(other.toString());
	}
}
