package app.core;

import android.view.View;

/**
 * Forwards click events to a {@link ClickHandler2}.
 */
class ClickForwarder3 implements View.OnClickListener {
    private final ClickHandler2 handler;

    /**
     * handler is not checked for null. A null handler fails on the first click.
     */
    public ClickForwarder3(ClickHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(v);
    }
}
