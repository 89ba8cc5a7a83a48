/*
 * Adapts a list of sub rows to two-line list items and passes each tap to every registered
 * listener. setSubRows swaps in the caller's list and redraws. Listeners accumulate, so each one
 * added hears every later tap on any row, in the order they were added.
 */
package com.priverio.ui.receipt.detail.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBReceiptDetailResponse.Row;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub rows of an open receipt row: each shows its label and value, and a tap on one goes to the
 * listeners added.
 */
final class SubRowListAdaptor extends RecyclerView.Adapter<SubRowListAdaptor.SubRowViewHolder> {
    /**
     * The caller's list is held, not copied. notifyDataSetChanged runs only from setSubRows.
     */
    private List<Row> mSubRows = new ArrayList<>();
    private final List<View.OnClickListener> mListeners = new ArrayList<>();

    void setSubRows(@NonNull List<Row> subRows) {
        mSubRows = subRows;
        notifyDataSetChanged();
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it fire twice per tap.
     */
    void addOnClickListner(@NonNull View.OnClickListener listener) {
        mListeners.add(listener);
    }

    @NonNull
    @Override
    public SubRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubRowViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubRowViewHolder holder, int position) {
        Row subRow = mSubRows.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(subRow.getText());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(subRow.getValue());
        // The click handler is set again on every bind, replacing the one the recycled view had
        // before. Listeners receive the row's view, not the Row itself.
        holder.itemView.setOnClickListener(view -> {
            for (View.OnClickListener listener : mListeners) {
                listener.onClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSubRows.size();
    }

    static final class SubRowViewHolder extends RecyclerView.ViewHolder {
        SubRowViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
