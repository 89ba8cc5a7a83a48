/*
 * A single-choice adapter built on the platform's checked text row: select stores one position and
 * redraws the list, and getView shows each item's label and checks only the row at the stored
 * position.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

/**
 * A single-choice list of values, each row showing its label, with one row checked.
 */
class PickListAdapter(entries: List<AccountDetail>, context: Context) :
    ArrayAdapter<AccountDetail>(context, android.R.layout.simple_list_item_single_choice, entries) {
    /**
     * Starts at -1 so no row is checked until select is called, since no position matches it.
     */
    private var selected = -1

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent) as CheckedTextView
        row.text = getItem(position)!!.label
        row.isChecked = position == selected
        return row
    }
}
