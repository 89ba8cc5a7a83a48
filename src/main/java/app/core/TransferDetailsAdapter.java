/*
 * Adapts a list of key/value account details to list rows, each a DetailRow with the key as
 * primary text and the value as secondary text. Two flags shape it: showDetails set to false
 * reports zero rows without dropping the list, and selectable decides whether every row is enabled
 * for clicks.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The extra detail rows of a transfer, each its name and value.
 */
public class TransferDetailsAdapter extends BaseAdapter {
    private final List<AccountDetail> details;
    private final Activity activity;
    private boolean selectable = true;
    private boolean showDetails = true;

    public TransferDetailsAdapter(List<AccountDetail> details, Activity activity) {
        this.details = details;
        this.activity = activity;
    }

    /** Whether the rows are shown at all; they are unless told otherwise. */
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean isEnabled(int position) {
        return selectable;
    }

    @Override
    public int getCount() {
        // With showDetails false the list view asks for no rows, while getItem can still read the
        // list.
        return showDetails ? details.size() : 0;
    }

    @Override
    public AccountDetail getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused only when it is already a DetailRow; anything else, null
        // included, gets a new one.
        DetailRow detailRow = row instanceof DetailRow ? (DetailRow) row : new DetailRow(activity, null);
        detailRow.setPrimaryText(getItem(position).getKey());
        detailRow.setSecondaryText(getItem(position).getValue());
        return detailRow;
    }
}
