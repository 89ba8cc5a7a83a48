/*
 * The adapter keeps its own list of receipts. setItems fills it and clear empties it, each
 * followed by a full redraw, and getReceiptIds reads it back in row order. Binding fills merchant,
 * date and total and sends row taps to the listener, which may be left unset.
 */
package com.priverio.ui.receipt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBReceipt;
import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.editreceipt.EditMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of receipts: merchant, date and total; a tap goes to the listener.
 */
public class SBReceiptListAdapter extends RecyclerView.Adapter<SBReceiptListAdapter.ReceiptViewHolder> {

    /** Told when a receipt row is tapped. */
    public interface OnReceiptItemClickListener {
        void onItemClick(SBReceipt receipt);

        /** Told when a row's edit is chosen; these rows offer none. */
        default void onItemEdit(SBReceipt receipt, EditMode editMode) {
        }
    }

    /**
     * setItems copies the caller's entries into this list, so later changes to the caller's list
     * show only after another setItems.
     */
    private final List<SBReceipt> mReceipts = new ArrayList<>();
    private OnReceiptItemClickListener mListener;

    public void setOnReceiptItemClickListener(OnReceiptItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the rows rather than appending; a null list makes addAll throw.
     */
    public void setItems(List<SBReceipt> receipts) {
        mReceipts.clear();
        mReceipts.addAll(receipts);
        notifyDataSetChanged();
    }

    /**
     * Ids in row order. Three rows give three ids, and after clear the result is empty.
     */
    public List<String> getReceiptIds() {
        List<String> ids = new ArrayList<>();
        for (SBReceipt receipt : mReceipts) {
            ids.add(receipt.getId());
        }
        return ids;
    }

    public void clear() {
        mReceipts.clear();
        notifyDataSetChanged();
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context since the adapter keeps none.
        return new ReceiptViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sb__view_receipt_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        final SBReceipt receipt = mReceipts.get(position);
        holder.mMerchant.setText(receipt.getMerchant() == null ? "" : receipt.getMerchant().getName());
        holder.mDate.setText(receipt.getReceiptDate());
        // A missing total or grand amount leaves the total blank, not 0.00. A grand of 12.5 shows
        // as 12.50, with the locale's decimal mark.
        Double grand = receipt.getTotal() == null ? null : receipt.getTotal().getGrand();
        holder.mTotal.setText(grand == null ? "" : String.format(Locale.getDefault(), "%.2f", grand));
        // The listener is looked up at tap time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(receipt);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mReceipts.size();
    }

    static final class ReceiptViewHolder extends RecyclerView.ViewHolder {
        final TextView mMerchant;
        final TextView mDate;
        final TextView mTotal;

        ReceiptViewHolder(View itemView) {
            super(itemView);
            mMerchant = itemView.findViewById(R.id.tvReceiptMerchant);
            mDate = itemView.findViewById(R.id.tvReceiptDate);
            mTotal = itemView.findViewById(R.id.tvReceiptTotal);
        }
    }
}
