package com.priverio.ui.folders.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.helper.SBDateHelper;
import com.priverio.core.network.NetworkReachability;
import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.folders.controller.FolderDetailActivity;
import com.priverio.ui.utilities.NoNetworkUtility;

import java.util.ArrayList;
import java.util.List;

public class ReceiptFolderListAdapter extends RecyclerView.Adapter<ReceiptFolderListAdapter.FolderViewHolder> {


    private List<SBFolder> mFolderList;
    private Context mContext;
    private OnFolderClickListener mOnFolderClickListener;
    private OnSelectItemCountChangeListener mOnSelectItemCountChangeListener;
    private Boolean mIsSelectList;
    private NetworkReachability mNetworkReachability;


    /**
     * interface to get callback when a folder item is clicked in the list
     */
    public interface OnFolderClickListener {
        void onFolderClick(View view, SBFolder sbFolder);
    }

    /**
     * interface to get callback when a folder item is clicked in the select list
     */
    public interface OnSelectItemCountChangeListener {
        void onCountChange(Boolean checked, int count);
    }

    /**
     * When an item is clicked, this method is called to perform desired actions
     *
     * @param onFolderClickListener callback method
     */
    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }


    /**
     * Constructor to initialize the adapter with a List and everything it needs
     *
     * @param context      Context
     * @param folderList   List of folders
     * @param isSelectList To be shown in select mode or not
     */
    public ReceiptFolderListAdapter(Context context, NetworkReachability networkReachability, List<SBFolder> folderList, boolean isSelectList) {
        mContext = context;
        // Copies the list so later changes by the caller don't change the rows without a notify.
        // The selection flags live on the shared SBFolder objects, though.
        mFolderList = new ArrayList<>(folderList);
        mIsSelectList = isSelectList;
        mNetworkReachability = networkReachability;
    }

    public void setFolderList(@NonNull List<SBFolder> folderList) {

        mFolderList = new ArrayList<>(folderList);
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__view_receipt_folder_list_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        // Click handlers below look up the row's position at click time, not at bind time.
        final Resources resources = mContext.getResources();

        final SBFolder sbFolder = mFolderList.get(position);

        holder.mFolderName.setText(sbFolder.getName());
        holder.mFolderName.setContentDescription(resources.getString(R.string.sb__folder_name) + " " + sbFolder.getName());
        // updatedAt is parsed as an ISO-style UTC timestamp with milliseconds and shown in the
        // localized date format.
        holder.mUpdatedOn.setText(mContext.getString(R.string.sb__receipt_folder_list_adapter_formatter,
                resources.getString(R.string.sb__updated),
                SBDateHelper.dateFormatter(sbFolder.getUpdatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", resources.getString(R.string.sb__date_format))));

        if (Integer.valueOf(mFolderList.get(position).getCount()) == 0) {
            holder.mReceiptCount.setText(resources.getString(R.string.sb__no_receipts));
        } else {
            // Exactly 1 gets the singular word; any other nonzero count gets the plural, e.g. "3"
            // and the plural string.
            holder.mReceiptCount.setText(mContext.getString(R.string.sb__receipt_folder_list_adapter_formatter,
                    String.valueOf(mFolderList.get(position).getCount()),
                    sbFolder.getCount() == 1 ? resources.getString(R.string.sb__receipt) : mContext.getResources().getString(R.string.sb__receipts)));
        }
        // The stored colour has no leading '#', so "FF8800" becomes "#FF8800". Color.parseColor
        // throws IllegalArgumentException for a value it can't parse.
        holder.mFolderColor.setBackgroundColor(Color.parseColor("#" + sbFolder.getColor()));

        holder.mSelect.setChecked(sbFolder.getIsSelected());
        holder.mSelect.setVisibility(mIsSelectList ? View.VISIBLE : View.GONE);

        holder.mTotal.setText(getTotalText(sbFolder));
        holder.mTotal.setContentDescription(getTotalContentDescription(sbFolder));

        // Routes checkbox taps through the row's click handler, so both take one toggle path. That
        // handler then sets the box back to the model's value.
        holder.mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.performClick();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
                 *  If list is in multiselect, a click toggles the check mark,
                 *  else onFolderClick() should be called.
                 */

                final int positionView = holder.getAdapterPosition();
                if (positionView == RecyclerView.NO_POSITION) {
                    return;
                }

                if (mIsSelectList) {

                    // The model flag is flipped first, and the checkbox and listener are then set
                    // from it, so all three agree.
                    mFolderList.get(positionView).setIsSelected(!mFolderList.get(positionView).getIsSelected());
                    holder.mSelect.setChecked(mFolderList.get(positionView).getIsSelected());

                    if (mOnSelectItemCountChangeListener != null) {
                        // Single toggles always report a count of 0; only selectAll reports a real
                        // count.
                        mOnSelectItemCountChangeListener.onCountChange(mFolderList.get(positionView).getIsSelected(), 0);
                    }
                } else if (!NoNetworkUtility.areFeaturesEnabled(mNetworkReachability)) {
                    NoNetworkUtility.getCantConnectDialog(mContext, null).show();
                } else {

                    if (mOnFolderClickListener != null) {
                        mOnFolderClickListener.onFolderClick(v, mFolderList.get(positionView));
                    } else {
                        // With no listener set, the adapter opens the folder detail screen itself.
                        mContext.startActivity(FolderDetailActivity.newIntent(mContext, mFolderList.get(positionView)));
                    }
                }
            }
        });
    }

    /**
     * No totals, or null, gives the default text. One total gives its amount. Several give a
     * count, e.g. 3 totals become "3 " plus the currencies string.
     */
    private String getTotalText(@NonNull SBFolder sbFolder) {

        List<SBFolder.Total> totals = sbFolder.getTotals();
        if (totals == null || totals.size() == 0) {
            return mContext.getString(R.string.sb__default_total);
        }else if(totals.size() == 1){
            return totals.get(0).getDisplayAmount();
        }

        return totals.size() + " " + mContext.getString(R.string.sb__currencies);

    }

    private String getTotalContentDescription(@NonNull SBFolder sbFolder) {
        List<SBFolder.Total> totals = sbFolder.getTotals();

        int totalStringId;

        // Several currencies are read out with "including", a single one or none with "totalling",
        // followed by the visible total text.
        if(totals != null && totals.size() > 1){
            totalStringId = R.string.sb__text_including;
        }else{
            totalStringId = R.string.sb__text_totalling;
        }

        return mContext.getString(totalStringId) + " " + getTotalText(sbFolder);

    }

    @Override
    public int getItemCount() {
        return mFolderList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }

    protected static class FolderViewHolder extends RecyclerView.ViewHolder {

        TextView mFolderName;
        TextView mUpdatedOn;
        TextView mReceiptCount;
        TextView mTotal;
        View mFolderColor;
        CheckBox mSelect;

        FolderViewHolder(View itemView) {
            super(itemView);
            mFolderName = itemView.findViewById(R.id.tvFolderName);
            mFolderColor = itemView.findViewById(R.id.vFolderColor);
            mUpdatedOn = itemView.findViewById(R.id.tvUpdatedOn);
            mReceiptCount = itemView.findViewById(R.id.tvReceiptCount);
            mTotal = itemView.findViewById(R.id.tvTotal);
            mSelect = itemView.findViewById(R.id.ivSelect);
        }
    }

    /**
     * When multi select is enabled,
     * on click of a list item the listener is told about the change in selection.
     *
     * @param listener callback method
     */
    public void setOnSelectItemCountChangeListener(OnSelectItemCountChangeListener listener) {
        mOnSelectItemCountChangeListener = listener;
    }



    /**
     * Checks or unchecks every folder in the list.
     *
     * @param isSelected if list items should be checked or unchecked
     */
    public void selectAll(Boolean isSelected) {

        // loop through the items in the list and check/uncheck the item
        for (int iCount = 0; iCount < mFolderList.size(); iCount++) {
            mFolderList.get(iCount).setIsSelected(isSelected);
        }

        // report the full count when all are selected, otherwise 0
        mOnSelectItemCountChangeListener.onCountChange(null, isSelected ? mFolderList.size() : 0);

        // finally notify of changes in list
        notifyDataSetChanged();
    }

    /**
     * get the list of ids which are checked/selected in the current running mode
     *
     * @return List of ids of the items selected
     */
    public List<String> getSelectedFolderIds() {

        List<String> idList = new ArrayList<>();
        for (int iCount = 0; iCount < mFolderList.size(); iCount++) {

            if (mFolderList.get(iCount).getIsSelected()) {
                idList.add(mFolderList.get(iCount).getId());
            }
        }
        return idList;
    }

    /**
     * Positions come back in ascending order, the order batchDeleteFolders relies on.
     */
    public List<Integer> getSelectedFolderPositions() {
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mFolderList.size(); i++) {
            if (mFolderList.get(i).getIsSelected()) {
                idList.add(i);
            }
        }
        return idList;
    }

    /**
     * Positions must be ascending. Removing from the last one backwards keeps the earlier indices
     * valid, e.g. removing [1, 4] removes 4 and then 1. The listener is told once per removed
     * item.
     */
    public void batchDeleteFolders(List<Integer> positionsToRemove) {
        for (int i = positionsToRemove.size() - 1; i >= 0; i--) {
            mFolderList.remove((int) positionsToRemove.get(i));
            if (mOnSelectItemCountChangeListener != null)
                mOnSelectItemCountChangeListener.onCountChange(false, 0);
        }
        notifyDataSetChanged();
    }
}
