package com.priverio.ui.receipt.detail.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.image.ImageRetriever;
import com.priverio.rest.model.SBReceiptDetailResponse.Row;
import com.priverio.ui.R;
import com.priverio.ui.receipt.detail.NonScrollingLinearLayoutManager;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter to display the rows of a receipt section. A row that has sub rows can be expanded
 * to show them.
 */
public final class BasicSectionListAdaptor extends RecyclerView.Adapter<BasicSectionListAdaptor.RowViewHolder> {
    /**
     * Position of the single expanded row, or -1 when no row is open.
     */
    private int mExpandedPos;
    private List<Row> rowList = new ArrayList<>();

    private final ImageRetriever mImageRetriever;

    public BasicSectionListAdaptor(@NonNull ImageRetriever imageRetriever){
        this.mImageRetriever = imageRetriever;
        this.mExpandedPos =-1;

    }

    @NonNull
    public final ImageRetriever getMImageRetriever() {
        return mImageRetriever;
    }

    public final int getMExpandedPos() {
        return mExpandedPos;
    }

    public final void setMExpandedPos(int expandedPos) {
        mExpandedPos = expandedPos;
    }

    /**
     * Swaps the list reference without notifying. mExpandedPos is kept, so it may point at a
     * different row in the new list.
     */
    public final void setRowList(@NonNull List<Row> mRowList) {
        rowList = mRowList;
    }

    /**
     * Only the new position is rebound. A row opened earlier keeps its expanded views until it is
     * rebound.
     */
    public final void openRowAtPos(int pos){
        mExpandedPos = pos;
        notifyItemChanged(pos);
    }

    /**
     * Rebinds every row so that any open row collapses.
     */
    public final void closeRows(){
        mExpandedPos = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sectionRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__list_item_receipt_item, parent,false);
        return new RowViewHolder(sectionRowView);
    }

    @Override
    public int getItemCount() {
        return rowList.size();
    }

    /**
     * Update the received holder with the given row data.
     * @param holder {@link RowViewHolder}
     * @param position position of the given holder
     */
    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        RowViewHolder.RowStateObserver observer = new RowViewHolder.RowStateObserver() {
            @Override
            public void onRowStateChanged(@NonNull Row row, boolean isOpen) {
                // indexOf finds the first equal row, so with duplicate rows this may record an
                // earlier position. It gives -1 if the row is no longer in the list.
                int rowPos = rowList.indexOf(row);
                if (isOpen) {
                    mExpandedPos = rowPos;
                } else if (rowPos == mExpandedPos) {
                    mExpandedPos = -1;
                }
            }
        };
        if (position == mExpandedPos){
            holder.setupSection(rowList.get(position),mImageRetriever,true,observer);
        }else{
            holder.setupSection(rowList.get(position),mImageRetriever,false,observer);
        }
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        private boolean isRowOpen;

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
        }


        /**
         * Binds the given row to this holder's views.
         * @param row the row to display
         * @param imageRetriever loads the row's icon
         * @param shouldOpenRow true if the row's sub rows should be shown
         * @param rowStateObserver notified of the row's open state
         */
        public final void setupSection(@NonNull Row row, @NonNull ImageRetriever imageRetriever, boolean shouldOpenRow, @NonNull RowStateObserver rowStateObserver) {
            // Holders are recycled, so the open flag must be reset on every bind.
            isRowOpen = shouldOpenRow;

            final ImageView arrow = itemView.findViewById(R.id.ivArrow);
            final TextView label = itemView.findViewById(R.id.tvLabel);
            final TextView secondaryLabel = itemView.findViewById(R.id.tvSecondary);
            final RecyclerView subRowList = itemView.findViewById(R.id.receiptDetailSubRowList);
            // Null and empty sub row lists both count as having no sub rows.
            final boolean hasSubrows = row.getSubrows() != null && row.getSubrows().size() > 0;

            final ImageView icon = itemView.findViewById(R.id.ivIcon);
            // A row without icon text hides the icon, so a recycled holder does not show the
            // previous row's icon.
            if (StringUtils.isNoneEmpty(row.getIcon())) {
                imageRetriever.loadImage(row.getIcon(), icon, true, true);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            label.setText(row.getText());
            secondaryLabel.setText(row.getValue());
            arrow.setVisibility((row.getSubrows() != null && hasSubrows) ? View.VISIBLE : View.GONE);


            if (hasSubrows) {
                ImageView arrowView = itemView.findViewById(R.id.ivArrow);
                updateSubRowState(subRowList);
                // The arrow is animated, so a rebind also plays the rotation.
                updateSubRowArrow(isRowOpen,arrowView);

                updateSubRowState(subRowList);
                // A new sub row adapter is made on every bind, so the sub rows always match this
                // row.
                SubRowListAdaptor adaptor = new SubRowListAdaptor();
                adaptor.setSubRows(row.getSubrows());

                subRowList.setLayoutManager(new NonScrollingLinearLayoutManager(subRowList.getContext()));
                subRowList.setAdapter(adaptor);


                // Toggles the sub rows, whether the row or one of its sub rows was clicked
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new state is reported to the adapter, so a later rebind restores it.
                        isRowOpen = !isRowOpen;
                        rowStateObserver.onRowStateChanged(row, isRowOpen);
                        updateSubRowState(subRowList);
                        updateSubRowArrow(isRowOpen,arrowView);
                        // The description names the action the next tap will perform.
                        if(isRowOpen){
                            arrow.setContentDescription(itemView.getResources().getString(R.string.sb__collapse_receipt_list_item));
                        }else{
                            arrow.setContentDescription(itemView.getResources().getString(R.string.expand_receipt_list_item));
                        }
                    }
                };

                adaptor.addOnClickListner(listener);
                itemView.setOnClickListener(listener);

                // Reports the bind-time state to the adapter. Clicks report their state as well.
                rowStateObserver.onRowStateChanged(row, isRowOpen);
            } else {
                itemView.setOnClickListener(null);
                subRowList.setVisibility(View.GONE);
            }
        }

        private void updateSubRowState(RecyclerView recyclerView) {
            recyclerView.setVisibility(isRowOpen ? View.VISIBLE : View.GONE);
        }

        private void updateSubRowArrow(boolean expanded, View icon){
            // Open rotates the arrow to 180 degrees and closed to 360, which looks the same as 0.
            // Going from 180 to 360 keeps turning in the same direction rather than reversing.
            float angle = expanded? 180 : 360;
            icon
                    .animate()
                    .rotation(angle)
                    .start();
        }

        /**
         * Lets the adapter track which row a holder showed as open.
         */
        public interface RowStateObserver {

            /**
             * Notifies the receiver if the given row is open
             * @param row the row whose state changed
             * @param isOpen true if the row is open
             */
            void onRowStateChanged(@NonNull Row row, boolean isOpen);
        }
    }

}
