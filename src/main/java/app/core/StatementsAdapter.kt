/*
 * A RecyclerView adapter that shows headers, accounts, documents and error labels from one shared
 * mutable list. getItemViewType asks each item, through its BaseListItem flags, which kind it is.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder only when
 * the holder class and the item class pair up. addDocuments appends to that same list and reports
 * the inserted range, so any other change to items needs its own notify call.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * items is read by position in every callback, so its size and order define the rows; documents is
 * replaced on each addDocuments call.
 */
class StatementsAdapter(
    val items: MutableList<Any>,
    val accounts: List<Any>?,
    var documents: List<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; getItemViewType falls back to 0 when no flag matches.
     */
    companion object {
        const val HEADER = 1
        const val ITEM_DOCUMENT = 3
        const val ITEM_ACCOUNT = 2
        const val ITEM_ERROR_LABEL = 4
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return buildViewHolder(parent, inflater, viewType)
    }

    private fun buildViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ) = when (viewType) {
            HEADER -> HeaderViewHolder(inflater.inflate(AppResources.Layout.headerLayout, parent, false))
            ITEM_DOCUMENT -> DocumentViewHolder(inflater.inflate(AppResources.Layout.documentLayout, parent, false))
            ITEM_ACCOUNT -> AccountViewHolder(inflater.inflate(AppResources.Layout.accountLayout, parent, false))
            else -> ErrorLabelViewHolder(inflater.inflate(AppResources.Layout.errorLabelLayout, parent, false))
        }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        if (item != null) {
            // If the holder and item classes don't pair up as below, nothing is set and a recycled
            // view keeps its earlier text.
            if (holder is HeaderViewHolder && item is StatementsLandingHeader) {
                // Update the header title
                holder.textViewTitle.text = item.title
            } else if (holder is AccountViewHolder && item is StatementDocument) {
                // Update the account name label.
                holder.accountNameTextView.text = item.title
                // Show the account divider line.
                holder.layoutDividerAccount.visibility = View.VISIBLE
            } else if (holder is DocumentViewHolder && item is DocumentDownloadRequest) {
                holder.documentNameTextView.text = item.name
                holder.documentDateTextView.text = item.date
            } else if(holder is ErrorLabelViewHolder && item is ErrorLabel) {
                holder.errorNameTextView.text = item.error
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so an item whose flags report both header and document gets
        // HEADER.
        val viewType = when {
            this.isHeader(position) -> HEADER
            this.isErrorLabel(position) -> ITEM_ERROR_LABEL
            this.isDocument(position) -> ITEM_DOCUMENT
            this.isAccount(position) -> ITEM_ACCOUNT
            else -> 0
        }

        return viewType
    }

    /**
     * Example: with 5 rows and 3 documents, the documents take positions 5 to 7 and
     * notifyItemRangeInserted(5, 3) is sent; a null list inserts nothing and reports a count of 0.
     */
    fun addDocuments(documents: List<Any>?) {
        // This will represent the current highest position that will be used to append
        // the new documents starting of this currently highest position.
        var currentHighestPosition = this.items.size

        // Append all the documents..
        documents?.let {
            for (document in documents) {
                this.items.add(document)
            }
        }

        // Inform the adapter about the new updated values.
        this.notifyItemRangeInserted(currentHighestPosition, this.items.size - currentHighestPosition)
        // This stores the argument itself, null included, not the accumulated list.
        this.documents = documents
    }

    private fun isDocument(position: Int): Boolean {
        // Each check indexes items directly, so position must be within 0 until items.size.
        val item = this.items[position]
        return item is BaseListItem && item.isDocument()
    }

    private fun isAccount(position: Int): Boolean {
        val item = this.items[position]
        return item is BaseListItem && item.isAccount()
    }

    private fun isErrorLabel(position: Int): Boolean {
        val item = this.items[position]
        return item is BaseListItem && item.isErrorLabel()
    }

    private fun isHeader(position: Int): Boolean {
        val item = this.items[position]
        return item is BaseListItem && item.isHeader()
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once when the holder is created and reused on every bind.
         */
        val textViewTitle: TextView = this.itemView.findViewById(AppResources.Id.sectionHeaderTitleTextView)
    }

    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val documentNameTextView: TextView = this.itemView.findViewById(AppResources.Id.documentNameTextView)
        val documentDateTextView: TextView = this.itemView.findViewById(AppResources.Id.documentDateTextView)
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountNameTextView: TextView = this.itemView.findViewById(AppResources.Id.accountNameTextView)
        val layoutDividerAccount: View = this.itemView.findViewById(AppResources.Id.layoutDividerAccount)
    }

    class ErrorLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val errorNameTextView: TextView = this.itemView.findViewById(AppResources.Id.errorNameTextView)
    }
}
