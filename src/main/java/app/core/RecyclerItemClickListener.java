/*
 * Attaches click and long-click listeners to each row when the list attaches it to the window, and
 * reports the row with its adapter position to the given listener. The touch callbacks intercept
 * nothing, so taps reach this class only through the row listeners.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes each row of a list tappable: a tap or long press on a row reaches the listener with the
 * row's position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Setting the listeners on every attach covers recycled rows, and replaces any
                // click listeners already set on the row.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        // The position is read at tap time, so it follows moved rows, and it is
                        // RecyclerView.NO_POSITION (-1) when the row no longer has an item.
                        listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View row) {
                        listener.onItemLongClick(row, recyclerView.getChildAdapterPosition(row));
                        // Returning true consumes the long press, so no click fires after it.
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
