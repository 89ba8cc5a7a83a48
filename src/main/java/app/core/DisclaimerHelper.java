package app.core;

import android.view.View;

/**
 * Shows the configured disclaimer (text lang.common.disclaimer) in a disclaimer view, and hides
 * the view when there is none.
 */
public class DisclaimerHelper {
    private static final DisclaimerHelper instance = new DisclaimerHelper();

    public static DisclaimerHelper getInstance() {
        return instance;
    }

    /**
     * @param key the key of a disclaimer of its own, or null for the common one
     */
    public void deliver(DisclaimerView view, String key) {
        String text = Localizer.get(key == null ? "lang.common.disclaimer" : key, "");
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
