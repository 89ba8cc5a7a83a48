package app.core;

import android.content.DialogInterface;

/**
 * Takes the dialog button clicks that DialogClickRelay relays.
 */
public interface ClickHandler {

    void onClick(DialogInterface dialog, int index);
}
