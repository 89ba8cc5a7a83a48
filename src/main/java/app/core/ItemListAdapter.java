package app.core;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * A list view's adapter over the items a paged list has loaded so far, one row each.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private PagedList<T> items;

    public ItemListAdapter(Context context, PagedList<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setPagedList(PagedList<T> pagedList) {
        items = pagedList;
        notifyDataSetChanged();
    }
}
