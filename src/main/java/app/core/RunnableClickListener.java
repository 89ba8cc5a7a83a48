/*
 * Adapts a Runnable to a dialog click listener, handing each click, with its dialog and button
 * index, to DialogHelper.handleClick.
 */
package app.core;

import android.content.DialogInterface;

class RunnableClickListener implements DialogInterface.OnClickListener {

    private final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.handleClick(action, dialog, which);
    }

}
