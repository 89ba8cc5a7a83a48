package app.core;

import android.view.View;

/**
 * Takes the view clicks that ClickForwarder3 forwards.
 */
public interface ClickHandler2 {

    void handleClick(View view);
}
