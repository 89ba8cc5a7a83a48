package app.core;

import android.content.DialogInterface;

/**
 * Internal class for relaying OnClick events from a DialogInterface to a
 * callback-based handler.
 */
class DialogClickRelay implements DialogInterface.OnClickListener {

	private final ClickHandler handler;

	public DialogClickRelay(ClickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		// The dialog and clicked index are passed on unchanged. A null handler throws
		// NullPointerException on each click.
		handler.onClick(dialog, index);
	}

}
