package app.core;

import android.view.View;

/**
 * Helpers for the text of views.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * What a screen reader says for the view.
     */
    public static void setAccessibilityText(View view, String text) {
        view.setContentDescription(text);
    }
}
