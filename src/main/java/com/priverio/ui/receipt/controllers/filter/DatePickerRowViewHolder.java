/*
 * Displays a date row with a label and right-aligned date text, and sends taps on either the row
 * or the text to the same listener.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;

class DatePickerRowViewHolder extends RecyclerView.ViewHolder {

    private TextView rowLabel;
    private TextView rightSubText;
    private View mRowView;

    DatePickerRowViewHolder(View itemView) {
        super(itemView);
        mRowView = itemView;
        this.rowLabel = itemView.findViewById(R.id.listItemName);
        this.rightSubText = itemView.findViewById(R.id.rightText);
    }

    void bind(final String rowLabelText, String rightSubText, final View.OnClickListener listener) {
        this.rowLabel.setText(rowLabelText);
        this.rightSubText.setText(rightSubText);

        mRowView.setOnClickListener(listener);
        // The row reads as label plus date for screen readers, since the two are separate views.
        mRowView.setContentDescription(rowLabelText + " " + rightSubText);
        this.rightSubText.setOnClickListener(listener);
    }
}
