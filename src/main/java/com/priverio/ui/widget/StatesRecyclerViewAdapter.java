/*
 * Wraps another RecyclerView adapter and shows one of two things. In state 0 it forwards item
 * count, view types, holder creation and binding to the wrapped adapter. In any other state the
 * whole list becomes a single row, inflated from the layout of the matching RecyclerViewState.
 * setState switches between them by clearing the recycled view pool and notifying both adapters,
 * and subclasses fill the state row by overriding onBindLoadingViewHolder.
 */
package com.priverio.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StatesRecyclerViewAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    private T mAdapter;
    /**
     * Current state: 0 means normal content from the wrapped adapter, and any other value must
     * equal the state of one entry in mStateList.
     */
    private int state = 0;
    private List<RecyclerViewState> mStateList;

    public StatesRecyclerViewAdapter(@NonNull T adapter, @NonNull final List<RecyclerViewState> stateList) {
        mAdapter = adapter;
        if (RecyclerViewState.isListValid(stateList)) {
            mStateList = stateList;
        } else {
            throw new IllegalArgumentException("List of " + RecyclerViewState.class.getSimpleName() +
                    " with invalid state. They have to be unique states and different from " +
                    "STATE NORMAL (0)");
        }
    }

    public int getState() {
        return state;
    }

    public void setState(RecyclerView recyclerView, int state) {
        // Every state row has view type -1, so clearing the pool keeps a holder inflated for one
        // state's layout from being reused for another state.
        recyclerView.getRecycledViewPool().clear();
        if (state == 0) {
            this.state = state;
            notifyDataSetChangedAll();
        } else {
            for (RecyclerViewState rvState : mStateList) {
                if (rvState.getState() == state) {
                    // The shown state row has view type -1 as well, so drop it instead of recycling it.
                    if (this.state != 0 && recyclerView.getLayoutManager() != null) {
                        recyclerView.getLayoutManager().removeAllViews();
                    }
                    this.state = state;
                    notifyDataSetChangedAll();
                    return;
                }
            }
            // An unknown state throws before this.state is assigned, so the adapter keeps showing
            // the previous state.
            throw new IllegalStateException(state +" is not one of the defined in " + mStateList.toString());
        }
    }

    public void notifyDataSetChangedAll() {
        this.notifyDataSetChanged();
        // Both adapters are notified, so anything observing the wrapped adapter directly also
        // refreshes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Outside state 0 exactly one row is shown, whatever the wrapped adapter's size.
        return (state == 0)?mAdapter.getItemCount():1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is the type of the state row and is replaced only in state 0, by the wrapped
        // adapter's own type.
        int viewType = -1;
        if (state == 0) {
            viewType = mAdapter.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (state == 0) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        } else {
            // The layout is chosen from the current state, not from viewType, which is -1 for
            // every state.
            for (RecyclerViewState rvState : mStateList) {
                if (rvState.getState() == state) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(rvState.getLayout(), parent, false);
                    return new SimpleViewHolder(view);
                }
            }
            throw new IllegalStateException("View type (" + viewType + ") do not match with the defined states in " + mStateList.toString());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (state == 0) {
            mAdapter.onBindViewHolder(holder, position);
        }
        // Runs in every state, including 0 after the wrapped adapter has bound, so subclasses get
        // the state to tell rows apart.
        onBindLoadingViewHolder(holder, position, state);
    }

    /**
     * Does nothing by default; overrides receive the holder, the position and the current state.
     */
    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder, int position, int state) {
        // Function to implement by subclasses
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View view) {
            super(view);
        }
    }
}
