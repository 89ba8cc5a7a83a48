/*
 * Forwards each click on a view to the static ClickOwner.dispatchClick together with the stored
 * owner.
 */
package app.core;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    private final ClickOwner owner;

    public ClickForwarder(ClickOwner clickOwner) {
        this.owner = clickOwner;
    }

    @Override
    public void onClick(View view) {
        ClickOwner.dispatchClick(this.owner, view);
    }
}
