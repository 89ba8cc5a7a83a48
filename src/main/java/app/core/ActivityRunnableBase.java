package app.core;

import android.app.Activity;

/**
 * A menu entry whose action finishes the activity it is chosen from, after handing its path,
 * payload and tag to the navigation. As in a landing, the path is the entry's code and the
 * context is the feature the user must be entitled to; available and visible are the entry's
 * enabled and visible flags.
 */
public abstract class ActivityRunnableBase extends MenuItem2 {
    private String context;
    private String tag;

    public abstract Runnable createFinishRunnable(Activity activity);

    public String getPath() {
        return getCode();
    }

    public String getContext() {
        return context;
    }

    public String getTag() {
        return tag;
    }

    public boolean checkAvailability() {
        return isEnabled();
    }

    public void setAvailable(boolean available) {
        setEnabled(available);
    }

    public boolean checkVisibility() {
        return isEditable();
    }

    public void setVisible(boolean visible) {
        setActive(visible);
    }
}
