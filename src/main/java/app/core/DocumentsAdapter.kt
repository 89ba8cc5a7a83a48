/*
 * Shows a mixed list of section headers and documents in a RecyclerView. getItemViewType sorts
 * each item into a header type or a document type, and onCreateViewHolder inflates the layout and
 * holder for that type. onBindViewHolder then fills the holder only when the item's class fits it.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Adapter to display a list of section headers and documents.
 */
class DocumentsAdapter(val items: MutableList<Any>) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than HEADER, including the fallback 0, gets the document layout; for
        // example, an item that is not a BaseListItem gets type 0 and a DocumentViewHolder.
        val vh: ViewHolder = if (i == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false))
        } else {
            DocumentViewHolder(inflater.inflate(R.layout.item_document, parent, false))
        }
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = items[i]
        if (item != null) {
            // When holder and item classes don't pair up, nothing is written, so a recycled view
            // keeps its previous contents.
            if (holder is HeaderViewHolder
                && item is BaseDocumentListItem
            ) {
                holder.textViewTitle.text = item.getTitle()
            } else if (holder is DocumentViewHolder
                && item is DocumentDownloadRequest
            ) {
                val documentDownloadRequest = item
                holder.documentNameTextView.setText(documentDownloadRequest.getDocumentName())
                holder.documentDateTextView.setText(documentDownloadRequest.getDate())
                // The divider is made visible for every bound document, and this adapter never
                // hides it.
                holder.layoutDividerAccountStatements.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun getItemViewType(index: Int): Int {
        // isDocument is true for header items, so a BaseListItem whose isHeader() is true gets
        // HEADER (1); isHeader is true for documents, which gives ITEM_DOCUMENT (2).
        return if (isDocument(index)) {
            HEADER
        } else if (isHeader(index)) {
            ITEM_DOCUMENT
        } else {
            0
        }
    }

    /**
     * The size is read from items on each call, so after items changes, the RecyclerView must be
     * notified to stay in step.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    private fun isDocument(position: Int): Boolean {
        val item = items[position]
        return item is BaseListItem
            && item.isHeader()
    }

    private fun isHeader(position: Int): Boolean {
        val item = items[position]
        return item is BaseListItem
            && item.isDocument()
    }

    class HeaderViewHolder(view: View) : ViewHolder(view) {
        val textViewTitle: TextView

        init {
            textViewTitle = view.findViewById<TextView>(R.id.sectionHeaderTitleTextView)
        }
    }

    class DocumentViewHolder(view: View) : ViewHolder(view) {
        val documentNameTextView: TextView
        val documentDateTextView: TextView
        val layoutDividerAccountStatements: View

        init {
            documentNameTextView = view.findViewById<TextView>(R.id.accountDocumentNameTextView)
            documentDateTextView = view.findViewById<TextView>(R.id.accountDocumentDateTextView)
            layoutDividerAccountStatements = view.findViewById<View>(R.id.layoutDividerAccountStatements)
        }
    }

    companion object {
        const val HEADER = 1
        const val ITEM_DOCUMENT = 2
    }
}
