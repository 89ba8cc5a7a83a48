/*
 * Lists the options of a StateSelection passed in as input data and marks the current choice. A
 * tap writes the chosen option back into that same selection object and hands it to
 * AmountStore.replaceWithArg.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class ItemSelectionFragment extends BaseNavFragment {


    public ItemSelectionFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds4.LayoutIds.ITEM_SELECTION_FRAGMENT, container, false);

        // The input data must be a StateSelection: any other type throws ClassCastException here,
        // and null fails at getStates().
        final StateSelection selection = (StateSelection) getInputData();

        final SelectionAdapter dataAdapter = new SelectionAdapter(getActivity(), ResourceIds4.LayoutIds.ITEM_ROW, selection.getStates());
        // The highlight is set only when a choice already exists, matched by the option's value.
        if (selection.getSelectedState() != null) {
            dataAdapter.setSelectedValue(selection.getSelectedState().getValue());
        }
        final ListView listView = (ListView) view.findViewById(ResourceIds4.AppResId.ITEM_LIST);
        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // The tapped option is stored on the shared selection before handing it on, so the
                // receiver sees the new choice.
                selection.setSelectedState((SelectOption) listView.getItemAtPosition(position));
                AmountStore.replaceWithArg(getActivity(), selection);
            }
        });
        return view;
    }
}
