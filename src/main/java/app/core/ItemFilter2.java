package app.core;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Picks the items of a message list that it shows as actions, and makes and binds their rows.
 */
public interface ItemFilter2 {
    boolean matches(Object item);

    View createView(LayoutInflater inflater, Object item);

    void bindView(View view, Object item);
}
