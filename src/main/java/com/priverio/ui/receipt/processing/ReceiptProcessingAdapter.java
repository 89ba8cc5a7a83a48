/*
 * Adapter that shows one ReceiptProcessingView per element of the string array given to its
 * constructor. Each bind sets the click listener, the row position and the COMPLETE status on the
 * recycled view.
 */
package com.priverio.ui.receipt.processing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.persistence.draftreceipt.ProcessingViewState;

import java.util.List;

public class ReceiptProcessingAdapter extends RecyclerView.Adapter<ReceiptProcessingAdapter.ViewHolder> {

    private List<ProcessingViewState> mViewStates;
    private MultipleReceiptProcessingActivity.OnReceiptViewClickedListener mViewClickedListener;
    private String[] tempDataType;

    /**
     * The array is used only for its length, so passing a two-element array produces two rows.
     */
    public ReceiptProcessingAdapter(String[] tempDataType, MultipleReceiptProcessingActivity.OnReceiptViewClickedListener listener) {
        this.tempDataType = tempDataType;
        this.mViewClickedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each holder gets a fresh row view built from the parent's context, without inflating a
        // layout.
        ReceiptProcessingView receiptProcessingView = new ReceiptProcessingView(
                parent.getContext());
        return new ViewHolder(receiptProcessingView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        // Set again on every bind, because a recycled view may have been bound before.
        viewHolder.mReceiptProcessingView.registerOnClickListener(mViewClickedListener);

        // The position is stored in the view so that its click can report it, and it is shown as
        // pos + 1.
        viewHolder.mReceiptProcessingView.updateIndex(pos);
        viewHolder.mReceiptProcessingView.updateProgressBar(
                ProcessingViewState.COMPLETE);
    }

    @Override
    public int getItemCount() {
        // Reads the constructor array's length, so that array must be non-null by the time the
        // list is laid out.
        return tempDataType.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ReceiptProcessingView mReceiptProcessingView;

        public ViewHolder(ReceiptProcessingView v) {
            super(v);
            mReceiptProcessingView = v;
        }
    }
}
