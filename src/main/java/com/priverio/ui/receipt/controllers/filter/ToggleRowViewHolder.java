/*
 * Holds one list row with a labelled switch; bind sets its text and state and wires the change
 * listener, and a tap anywhere on the row flips the switch.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;

class ToggleRowViewHolder extends RecyclerView.ViewHolder {
    private Switch toggle;
    private View mRowView;

    ToggleRowViewHolder(View rowView){
        super(rowView);
        mRowView = rowView;

        toggle = (Switch) rowView.findViewById(R.id.rowSwitch);
    }

    void bind(String optionValue, boolean isChecked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        toggle.setText(optionValue);
        // Clearing the listener first keeps setChecked from firing a callback left from an earlier
        // bind of this recycled holder.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(isChecked);
        toggle.setOnCheckedChangeListener(onCheckedChangeListener);

        mRowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flipping the switch here fires the listener attached by bind, so row taps and
                // switch taps report the same way.
                boolean currentValue = toggle.isChecked();
                toggle.setChecked(!currentValue);

            }
        });
    }
}
