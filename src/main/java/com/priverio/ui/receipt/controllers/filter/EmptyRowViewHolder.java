/*
 * Holds a blank row used wherever the adapter hides a filter.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class EmptyRowViewHolder extends RecyclerView.ViewHolder {

    public EmptyRowViewHolder(View itemView) {
        super(itemView);
    }
}
