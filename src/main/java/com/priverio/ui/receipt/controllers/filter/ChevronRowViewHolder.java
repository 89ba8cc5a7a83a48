/*
 * Shows one filter row with a label and a sub text summarising the current choice, and reports
 * taps on the whole row to a FilterListAdapterHandler with the row's label and adapter position.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;
import com.priverio.ui.utilities.AccessibilityUtils;

class ChevronRowViewHolder extends RecyclerView.ViewHolder {

    private TextView rowLabelText;
    private TextView rowSubText;
    private View mRowView;

    /**
     * Looks up both text views once, so the inflated layout must contain listItemName and
     * subItemText.
     */
    ChevronRowViewHolder(View itemView) {
        super(itemView);
        mRowView = itemView;
        this.rowLabelText = itemView.findViewById(R.id.listItemName);
        this.rowSubText = itemView.findViewById(R.id.subItemText);
    }

    void bind(final String rowLabel, String subText, final FilterListAdapterHandler listener, final int
            position) {
        this.rowLabelText.setText(rowLabel);
        this.rowSubText.setText(subText);

        // if there is a user selected value displayed, mark the sub text view as selected
        if (!subText.equals(mRowView.getContext().getString(R.string.sb__filter_default_text))) {
            rowSubText.setSelected(true);
        } else {
            rowSubText.setSelected(false);
        }
        // Screen readers announce the sub text as a button.
        AccessibilityUtils.INSTANCE.setAccessibilityClassName(rowSubText, Button.class.getName());

        // A new listener is set on every bind because holders are recycled across positions, and
        // it must capture this bind's label and position.
        mRowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.handleOnRowClick(rowLabel, position);
            }
        });

    }
}
