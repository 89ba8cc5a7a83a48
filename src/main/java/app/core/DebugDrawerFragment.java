/*
 * Builds the debug drawer in code as a vertical list inside a ScrollView. The control module for
 * one ConfigModule comes first, then one row for each of that module's properties. Each row's
 * editor is chosen from the property's current value, and the row actions are kept so onResume can
 * pass the resume to each of them.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The debug drawer: the configuration control module (reset, restart) above one row per
 * configuration property, edited as a flag, a number or a text.
 */
public class DebugDrawerFragment extends BaseNavFragment {
    private final List<ConfigAction> actions = new ArrayList<ConfigAction>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout drawer = new LinearLayout(getActivity());
        drawer.setOrientation(LinearLayout.VERTICAL);
        // Clearing first drops the actions of an earlier view when the view is recreated, so
        // onResume reaches only the current rows.
        actions.clear();
        ConfigModule module = new ConfigModule();
        drawer.addView(new ConfigControlModule(Collections.singletonList(module)).onCreateView(inflater, drawer));
        for (DevProperty property : module.getProperties()) {
            Object value = property.getValue();
            // A Boolean gets a flag editor and any Number, such as an Integer or a Double, a
            // numeric one; everything else, null included, gets a text editor.
            ConfigAction action = value instanceof Boolean ? new BooleanConfigAction(property)
                    : value instanceof Number ? new NumericConfigHolder(property) : new StringConfigAction(property);
            drawer.addView(action.getView(inflater, drawer));
            actions.add(action);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(drawer);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ConfigAction action : actions) {
            action.onResume();
        }
    }
}
