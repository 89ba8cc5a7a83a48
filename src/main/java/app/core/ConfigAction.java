package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of the debug drawer that edits a configuration property; it follows the drawer's
 * open, close and lifecycle events and shows the property's value again on refresh.
 */
public interface ConfigAction {

    View getView(LayoutInflater inflater, LinearLayout parent);

    void onOpened();

    void onClosed();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onRefresh();
}
