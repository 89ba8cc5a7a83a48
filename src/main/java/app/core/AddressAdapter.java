/*
 * Uses the platform's single-choice row and checks only the row whose position equals
 * selectedIndex.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;

import java.util.List;

/**
 * Rows of the checkout's shipping addresses, the selected row checked.
 */
class AddressAdapter extends ArrayAdapter<Object> {
    /**
     * -1 matches no position, so no row is checked until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    AddressAdapter(Context context, List<Object> addresses) {
        super(context, android.R.layout.simple_list_item_single_choice, addresses);
    }

    void setSelectedIndex(int index) {
        selectedIndex = index;
        // Redraws the rows, so the old row is unchecked and the new one is checked.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        if (row instanceof Checkable) {
            ((Checkable) row).setChecked(position == selectedIndex);
        }
        return row;
    }
}
