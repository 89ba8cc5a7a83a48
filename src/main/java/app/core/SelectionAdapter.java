/*
 * Shows picker options through ArrayAdapter's row layout and checks the row whose option value
 * equals the selected value.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;

import java.util.List;

/**
 * Rows of picker options, the row of the selected value checked.
 */
public class SelectionAdapter extends ArrayAdapter<SelectOption> {
    private String selectedValue;

    public SelectionAdapter(Context context, int layout, List<SelectOption> options) {
        super(context, layout, options);
    }

    public void setSelectedValue(String value) {
        // Does not refresh rows already shown; the caller must call notifyDataSetChanged for
        // visible rows to update.
        selectedValue = value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Only rows whose root view implements Checkable get a check state. Each option's value
        // must be non-null, or the equals call throws.
        if (row instanceof Checkable) {
            ((Checkable) row).setChecked(getItem(position).getValue().equals(selectedValue));
        }
        return row;
    }
}
