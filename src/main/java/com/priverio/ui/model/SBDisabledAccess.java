/*
 * Holds a disabled-access payload (name, message, extras) and tells whether its extras code marks
 * the user as disabled.
 */
package com.priverio.ui.model;

import android.text.TextUtils;

public class SBDisabledAccess {
	String name;
	String message;
	Extras extras;

	public boolean isUserDisabled() {
		String code = extras != null ? extras.code : null;
		// Null extras or a null or empty code give false; otherwise the code is trimmed and
		// compared ignoring case, so " USER_DISABLED " matches.
		return !TextUtils.isEmpty(code) && code.trim().equalsIgnoreCase(TEXT_USER_DISABLED);
	}

	protected class Extras {
		String code;
	}

	private static final String TEXT_USER_DISABLED = "user_disabled";

}
