/*
 * Contract for a selectable row holder: selection state, text, its root view and a
 * RowActionObserver.
 */
package com.priverio.ui.receipt.adapter;

import android.view.View;

public interface  SBSelectorViewHolder{

    public boolean isSelected() ;
    public void setSelected(boolean selected);
    public void setText(String text);
    public View getHolderView();
    public void setRowActionObserver(RowActionObserver rowActionObserver);

}
