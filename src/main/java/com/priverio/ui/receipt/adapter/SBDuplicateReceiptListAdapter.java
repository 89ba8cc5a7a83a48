/*
 * Only the ids the user has unchecked are recorded, so every receipt starts checked and each bind
 * rebuilds a row's box from that record. On each change the listener gets a fresh copy of the
 * whole unchecked list, not just the one change.
 */
package com.priverio.ui.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBDuplicateReceipt;
import com.priverio.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of receipts that may be copies of one another, each checked to be kept. The listener hears
 * the ids of the receipts unchecked, the ones to delete, whenever a row changes.
 */
public class SBDuplicateReceiptListAdapter extends RecyclerView.Adapter<SBDuplicateReceiptListAdapter.Holder> {

    /** Told the ids of the receipts that are not to be kept. */
    public interface ReceiptOnSelectListenerInterface {
        void setSelectedReceiptId(@NonNull List<String> uncheckedReceiptList);
    }

    private final List<SBDuplicateReceipt> mReceipts;
    private final Context mContext;
    /**
     * Ids of receipts the user unchecked, one entry per id. They outlive the rows, so scrolling
     * keeps the choice.
     */
    private final List<String> mUnchecked = new ArrayList<>();
    private ReceiptOnSelectListenerInterface mListener;

    public SBDuplicateReceiptListAdapter(List<SBDuplicateReceipt> receipts, Context context) {
        // A null list counts as empty, so counting and binding never touch null.
        mReceipts = receipts == null ? new ArrayList<SBDuplicateReceipt>() : receipts;
        mContext = context;
    }

    public void setListener(ReceiptOnSelectListenerInterface listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.sb__view_duplicate_receipt_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SBDuplicateReceipt receipt = mReceipts.get(position);
        // A missing total or grand amount shows as 0.00. For example, merchant Shop with grand
        // 12.5 reads "Shop", then the receipt date, then "12.50", with the locale's decimal mark.
        Double grand = receipt.getTotal() == null ? null : receipt.getTotal().getGrand();
        // A recycled holder still carries the previous row's listener. Calling setChecked with it
        // attached would record that row's receipt as checked or unchecked.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setText(String.format(Locale.getDefault(), "%s, %s, %.2f",
                receipt.getMerchant() == null ? "" : receipt.getMerchant().getName(), receipt.getReceiptDate(),
                grand == null ? 0d : grand));
        // Checked unless this id was unchecked earlier, so state survives a row being recycled.
        holder.mCheckBox.setChecked(!mUnchecked.contains(receipt.getId()));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    mUnchecked.remove(receipt.getId());
                } else if (!mUnchecked.contains(receipt.getId())) {
                    mUnchecked.add(receipt.getId());
                }
                if (mListener != null) {
                    // A copy, so the listener cannot alter the adapter's record through it.
                    mListener.setSelectedReceiptId(new ArrayList<>(mUnchecked));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mReceipts.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox mCheckBox;

        Holder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.cbDuplicateReceipt);
        }
    }
}
