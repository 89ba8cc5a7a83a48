package app.core;

import android.view.View;

/**
 * A screen that takes the clicks ClickForwarder, ClickForwarder2 and OnClickDelegate forward to it.
 */
public interface ClickOwner {

    void onClick(View view);

    static void dispatchClick(ClickOwner owner, View view) {
        owner.onClick(view);
    }

    static void access$6900(ClickOwner owner, View view) {
        owner.onClick(view);
    }

    static void access$6200(ClickOwner owner, View view) {
        owner.onClick(view);
    }
}
