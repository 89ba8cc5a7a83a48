package app.core;

import android.view.View;

/**
 * A tap or long press on a list row, by its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
