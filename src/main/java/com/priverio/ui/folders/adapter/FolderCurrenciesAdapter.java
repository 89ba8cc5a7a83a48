/*
 * Shows one row per currency total of a folder, each row giving how many of the folder's receipts
 * are in that currency out of the folder's receipt count, plus the formatted amount. The
 * constructor keeps the caller's list itself rather than a copy, and setTotal clears and refills
 * that same list before redrawing every row.
 */
package com.priverio.ui.folders.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;

import java.util.List;

/**
 * Adapter for the per-currency total values of a folder
 */

public class FolderCurrenciesAdapter extends RecyclerView.Adapter<FolderCurrenciesAdapter.CurrencyTotalHolder> {


    private List<SBFolder.Total> mTotalList;
    private int mTotalNoOfReceipts;

    public FolderCurrenciesAdapter(@NonNull List<SBFolder.Total> dataList, int totalNoOfReceipts) {
        mTotalList = dataList;
        mTotalNoOfReceipts = totalNoOfReceipts;
    }

    @Override
    public FolderCurrenciesAdapter.CurrencyTotalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__folder_detail_currencies_item, parent, false);
        return new CurrencyTotalHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderCurrenciesAdapter.CurrencyTotalHolder holder, int position) {
        // Every row gets the same folder-wide receipt count, so only the per-currency count and
        // amount differ between rows.
        holder.bind(mTotalList.get(position), mTotalNoOfReceipts);
    }

    @Override
    public int getItemCount() {
        return mTotalList.size();
    }

    /**
     * The list cleared here is the one handed to the constructor, so that list must be mutable and
     * the caller's list changes with it.
     */
    public void setTotal(List<SBFolder.Total> totals){
        mTotalList.clear();
        mTotalList.addAll(totals);
        notifyDataSetChanged();
    }

    public static class CurrencyTotalHolder extends RecyclerView.ViewHolder {


        /**
         * Views
         */
        private TextView mReceipts;
        private TextView mTotalValue;

        private SBFolder.Total mTotal;

        CurrencyTotalHolder(View itemView) {
            super(itemView);
            mReceipts = itemView.findViewById(R.id.tvReceipts);
            mTotalValue = itemView.findViewById(R.id.tvTotal);
        }

        private void bind(SBFolder.Total total, int totalReceipts) {

            mTotal = total;

            // The plural form is picked by the folder total, not by this currency's count; with
            // count 2 and total 5, the placeholders read 2 and 5 and the form chosen is the one
            // for 5.
            mReceipts.setText(itemView.getContext().getResources().
                    getQuantityString(R.plurals.sb__x_out_of_y_receipts,
                            totalReceipts, mTotal.getCount(), totalReceipts));
            mTotalValue.setText(mTotal.getDisplayAmount());
        }
    }
}
