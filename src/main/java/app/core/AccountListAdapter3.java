/*
 * Each ManagedItem is bound to the platform's one-line row, which shows its display code. setItems
 * replaces the list without notifying, so the list view learns of the change only when
 * notifyDataSetChanged is called.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists navigation items, one row each with the item's display text.
 */
public class AccountListAdapter3 extends BaseAdapter {
    private final Context context;
    private List<ManagedItem> items;

    public AccountListAdapter3(Context context, List<ManagedItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ManagedItem> items) {
        this.items = items;
    }

    public ManagedItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is cast back to TextView. The root of simple_list_item_1 is a TextView,
        // which keeps the cast valid.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItemAt(position).getDisplayCode());
        return row;
    }
}
