/*
 * Shows draft receipts that failed processing as one header row followed by one row per receipt.
 * The constructor flattens the given receipts into mItems. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that flattened list to pick and fill the header or receipt holder. Row
 * taps and retry taps go to the ErrorItemClickListener. Delete is handled here: the draft is
 * removed through DraftReceiptController, its row is dropped from mItems, and the list is
 * regrouped and redrawn so the header count stays right.
 */
package com.priverio.ui.receipt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.persistence.draftreceipt.DraftReceipt;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.ui.R;
import com.priverio.ui.utilities.helperclasses.SBBigImageUtil;
import com.priverio.ui.utilities.helperclasses.SBErrorReceiptLineItem;
import com.priverio.ui.widget.SBImageSubSamplingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SBErrorProcessingReceiptListAdapter extends RecyclerView.Adapter<SBErrorProcessingReceiptListAdapter.MainViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_RECEIPT = 1;

    private Context mContext;
    /**
     * Flattened rows: a header entry (mIsHeader true, no receipt) followed by receipt entries.
     * Indexes in this list are adapter positions, and the list is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<SBErrorReceiptLineItem> mItems = new ArrayList<>();
    private DraftReceiptController mDraftReceiptController;
    private ErrorItemClickListener mErrorItemClickListener;

    /**
     * Receives row taps and retry taps; delete taps never reach it because the adapter deletes the
     * draft itself.
     */
    public interface ErrorItemClickListener {
        void onErrorItemClicked(DraftReceipt receipt);

        void onErrorItemRetryClicked(DraftReceipt receipt);
    }

    /**
     * The receipts are grouped right away, so getItemCount is correct before the adapter is
     * attached; an empty list gives no rows at all, not even a header.
     */
    public SBErrorProcessingReceiptListAdapter(List<DraftReceipt> draftReceipts, Context context, DraftReceiptController draftReceiptController, ErrorItemClickListener errorItemClickListener) {
        this.mContext = context;
        this.mErrorItemClickListener = errorItemClickListener;
        this.mDraftReceiptController = draftReceiptController;
        prepareDataSourceForAdapter(draftReceipts);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__view_receipt_list_processing_errors_header, parent, false);
                viewHolder = new ReceiptHeaderViewHolder(v);
                break;
            case VIEW_TYPE_RECEIPT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__view_error_processing_receipt_list_item, parent, false);
                viewHolder = new ErrorReceiptViewHolder(v);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * Both the row and its type come from mItems at the same position, so each cast matches the
     * holder created for that type.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        SBErrorReceiptLineItem item = mItems.get(position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ReceiptHeaderViewHolder itemController = (ReceiptHeaderViewHolder) holder;
                itemController.bindItem(item);
                break;
            case VIEW_TYPE_RECEIPT:
                ErrorReceiptViewHolder receiptController = (ErrorReceiptViewHolder) holder;
                receiptController.bindItem(item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Common base so that one adapter type parameter covers both the header holder and the receipt
     * holder.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner (non-static) so it can read the adapter's context for the string resources.
     */
    public class ReceiptHeaderViewHolder extends MainViewHolder {
        private TextView mDateText;
        private TextView mReceiptCountText;

        public ReceiptHeaderViewHolder(View rowView) {
            super(rowView);
            mDateText = (TextView) rowView.findViewById(R.id.tvDate);
            mReceiptCountText = (TextView) rowView.findViewById(R.id.tvReceiptCount);
        }

        public void bindItem(SBErrorReceiptLineItem item) {
            mDateText.setText(item.getSBReceiptLineItemDate());

            // Picks the word by the section count, so a count of 1 shows "1 " plus the singular
            // string and a count of 3 shows "3 " plus the plural string; the whole text is
            // upper-cased with the Canadian locale, not the user's.
            mReceiptCountText.setText(((item.mSectionItemCount != 1) ? (Integer.toString(item.mSectionItemCount) + " "
                    + mContext.getResources().getString(R.string.sb__receipts)) : (Integer.toString(item.mSectionItemCount) + " "
                    + mContext.getResources().getString(R.string.sb__receipt)))
                    .toUpperCase(Locale.CANADA));
        }
    }

    /**
     * Inner so its click handler can reach the listener, mItems and the adapter's notify methods.
     */
    public class ErrorReceiptViewHolder extends MainViewHolder implements View.OnClickListener {
        private RelativeLayout mReceiptItem;
        private SBImageSubSamplingView mReceiptImage;
        private TextView mReceiptDate;
        private TextView mRetry, mDelete;
        /**
         * Row bound most recently; onClick reads it, so clicks act on the receipt this recycled
         * view currently shows.
         */
        private SBErrorReceiptLineItem mItem;

        public ErrorReceiptViewHolder(View rowView) {
            super(rowView);
            mReceiptImage = (SBImageSubSamplingView) rowView.findViewById(R.id.ivReceiptThumbnail);
            mReceiptDate = (TextView) rowView.findViewById(R.id.tvReceiptDate);
            mReceiptItem = (RelativeLayout) rowView.findViewById(R.id.rlReceiptItem);
            mRetry = (TextView) rowView.findViewById(R.id.tvRetry);
            mDelete = (TextView) rowView.findViewById(R.id.tvDelete);
        }

        public void bindItem(final SBErrorReceiptLineItem item) {
            mItem = item;
            DraftReceipt unpackedReceipt = item.mReceipt;
            // A receipt with no image path leaves the thumbnail INVISIBLE rather than GONE, so the
            // row keeps its layout space. Visibility is set in both branches because a recycled
            // view may carry the other state.
            if (!TextUtils.isEmpty(unpackedReceipt.getImagePath())) {
                mReceiptImage.setVisibility(View.VISIBLE);
                SBBigImageUtil.loadImageFromFile(mReceiptImage, new File(unpackedReceipt.getImagePath()));
            } else {
                mReceiptImage.setVisibility(View.INVISIBLE);
            }

            // The holder itself handles all three targets and tells them apart by view identity in
            // onClick.
            mReceiptItem.setOnClickListener(this);
            mRetry.setOnClickListener(this);
            mDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == mReceiptItem) {
                if (mErrorItemClickListener != null)
                    mErrorItemClickListener.onErrorItemClicked(mItem.mReceipt);
            } else if (v == mRetry) {
                if (mErrorItemClickListener != null)
                    mErrorItemClickListener.onErrorItemRetryClicked(mItem.mReceipt);
            } else if (v == mDelete) {
                // Order matters: the draft is deleted from storage, then its row leaves mItems,
                // then the remaining receipts are regrouped so the header count drops by one. Only
                // then is the whole list redrawn, since the header count and every later position
                // change.
                deleteDraftReceipt(mContext, mItem.mReceipt);
                mItems.remove(mItem);
                prepareDataSourceAdapter();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Deletes by the draft's id through the shared controller.
     */
    private void deleteDraftReceipt(final Context context, final DraftReceipt draftReceipt) {
        mDraftReceiptController.deleteDraftReceipt(draftReceipt.getId());
    }

    /**
     * The view type comes only from the row's header flag.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position).mIsHeader)
            return VIEW_TYPE_HEADER;
        else
            return VIEW_TYPE_RECEIPT;
    }

    /**
     * Rebinds only the header rows, so their date and count text is bound again without redrawing
     * the receipt rows.
     */
    public void setHeaderDisplay() {
        notifyHeaderChanges();
    }

    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++)
            if (mItems.get(i).mIsHeader)
                notifyItemChanged(i);
    }

    /**
     * Regroups the receipts already in mItems after a change. Headers are skipped because their
     * receipt is null, the list is cleared, and the same grouping as prepareDataSourceForAdapter
     * is applied, so deleting the last receipt leaves no rows at all.
     */
    private void prepareDataSourceAdapter() {
        List<DraftReceipt> draftReceipts = new ArrayList<>(mItems.size());
        for (SBErrorReceiptLineItem item : mItems)
            if (item.mReceipt != null)
                draftReceipts.add(item.mReceipt);
        mItems.clear();
        String tmp = null;
        int currentPos = 0;
        int sectionItemCount = 1;
        int headerCount = 0;
        for (int i = 0; i < draftReceipts.size(); i++) {
            final DraftReceipt draftReceipt = draftReceipts.get(i);
            // tmp starts null, so only the first receipt takes this branch; after that it is
            // always the empty string, and every later receipt joins the same section.
            if (!TextUtils.equals(tmp, "")) {
                tmp = "";
                sectionItemCount = 1;
                currentPos = i + headerCount;
                headerCount++;
                mItems.add(new SBErrorReceiptLineItem(tmp, true, currentPos,
                        1, null, -1));
            } else
                // update the section header's item count
                mItems.get((i + headerCount) - (++sectionItemCount))
                        .setSectionItemCount(sectionItemCount);

            // Each receipt row records the header's position, its running count within the section
            // and its index i in the receipt list.
            mItems.add(new SBErrorReceiptLineItem(tmp, false, currentPos,
                    sectionItemCount, draftReceipt, i));
        }
    }

    /**
     * Rebuilds mItems from scratch without notifying the view. Example with three receipts: i=0
     * adds a header at position 0 with count 1 and then receipt 0; i=1 sets position (1+1)-2=0 to
     * count 2; i=2 sets position (2+1)-3=0 to count 3. The result is [header(3), r0, r1, r2].
     */
    public void prepareDataSourceForAdapter(List<DraftReceipt> draftReceipts) {
        mItems.clear();
        String tmp = null;
        int currentPos = 0;
        int sectionItemCount = 1;
        int headerCount = 0;
        for (int i = 0; i < draftReceipts.size(); i++) {
            // Same rule as in prepareDataSourceAdapter: only the first receipt opens a header,
            // because tmp changes from null to the empty string.
            if (!TextUtils.equals(tmp, "")) {
                tmp = "";
                sectionItemCount = 1;
                currentPos = i + headerCount;
                headerCount++;
                mItems.add(new SBErrorReceiptLineItem(tmp, true, currentPos,
                        1, null, -1));
            } else
                // update the section header's item count
                mItems.get((i + headerCount) - (++sectionItemCount))
                        .setSectionItemCount(sectionItemCount);

            mItems.add(new SBErrorReceiptLineItem(tmp, false, currentPos,
                    sectionItemCount, draftReceipts.get(i), i));
        }
    }
}
