/*
 * Shows checkable option rows in a RecyclerView and keeps each row's checked flag on the OptionRow
 * objects themselves, so the list given to the constructor holds all selection state. A tap on a
 * row's container or on its checkbox updates that OptionRow and reports it to the selection
 * handler. clearSelections and getSelectedItems reset or read the same objects, and neither keeps
 * any copy of its own.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.filter.models.OptionRow;

import java.util.ArrayList;
import java.util.List;

public class MultipleOptionsAdapter<T> extends RecyclerView.Adapter<MultipleOptionsAdapter<T>.OptionRowViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so every setChecked made here also changes the OptionRow objects in the
     * caller's list.
     */
    private List<OptionRow<T>> mOptionRowList;
    /**
     * Told about each toggle made through a bound row, whether it came from the container or from
     * the checkbox.
     */
    private MultiOptionSelectionHandler mMultiOptionSelectionHandler;

    public MultipleOptionsAdapter(Context context, List<OptionRow<T>> optionRowList, MultiOptionSelectionHandler selectionHandler) {
        mContext = context;
        mOptionRowList = optionRowList;
        mMultiOptionSelectionHandler  = selectionHandler;
    }

    @Override
    @SuppressLint("InflateParams") public OptionRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No parent root is passed, which is why the InflateParams lint warning is suppressed on
        // this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sb__view_multi_select_filter_item,
                                                          null);

        return new OptionRowViewHolder(view);
    }

    @Override public void onBindViewHolder(OptionRowViewHolder holder, int position) {

        // Positions map one to one onto list indexes, and bind replaces any listeners left by the
        // row this holder showed before.
        OptionRow optionRow = mOptionRowList.get(position);

        holder.bind(optionRow);

    }

    @Override public int getItemCount() {

        return mOptionRowList.size();
    }

    public void clearSelections() {

        // Clears the flags in place on the model objects. Bound checkboxes do not watch these
        // objects, so they keep showing the old state until they are rebound.
        for (int i = 0; i < mOptionRowList.size(); i++) {
            mOptionRowList.get(i).setChecked(false);
        }
        // Rebinds every visible row so the checkboxes pick up the cleared flags. This does not
        // call the selection handler.
        notifyDataSetChanged();
    }

    public List<OptionRow<T>> getSelectedItems() {

        // Each call builds a fresh list of the checked rows in display order, or an empty list
        // when none are checked. The OptionRow objects in it are the adapter's own.
        List<OptionRow<T>> selectedItems = new ArrayList<>();

        for (int i = 0; i < mOptionRowList.size(); i++) {
            OptionRow<T> optionRow = mOptionRowList.get(i);
            if (optionRow.isChecked()) {
                selectedItems.add(optionRow);
            }
        }

        return selectedItems;
    }

    protected final class OptionRowViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mCheckBox;
        private TextView mItemLabel;
        private ConstraintLayout mItemContainer;

        public OptionRowViewHolder(View itemView) {

            super(itemView);

            mItemContainer = (ConstraintLayout) itemView.findViewById(R.id.clItemContainer);
            mItemLabel = (TextView) itemView.findViewById(R.id.tvItemLabel);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cbItemCheckbox);
        }

        public void bind(final OptionRow optionRow) {

            // Every bind resets the label, the checked state and both listeners, because a
            // recycled holder still carries all of them from its previous row.
            mItemLabel.setText(optionRow.getName());
            // Detach the listener of a previously bound row so that recycling does not change its state
            mCheckBox.setOnCheckedChangeListener(null);
            // The listener is detached at this point, so restoring the stored state does not
            // report a selection to the handler.
            mCheckBox.setChecked(optionRow.isChecked());

            mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                    // toggle() fires the checkbox listener attached below, so the row is set and
                    // reported from there as well as by the next two lines.
                    mCheckBox.toggle();
                    optionRow.setChecked(mCheckBox.isChecked());
                    mMultiOptionSelectionHandler.onOptionSelected(optionRow);
                }
            });

            // Direct taps on the checkbox land here. The handler gets the same OptionRow instance
            // that the adapter's list holds.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                    optionRow.setChecked(checked);
                    mMultiOptionSelectionHandler.onOptionSelected(optionRow);
                }
            });
        }
    }
}
