/*
 * Lists receipt exports in two sections, pending first and then ready, each under its own
 * string-resource header and each left out when empty; failed exports are dropped. setExports
 * builds an immutable list of ListItem objects. Each item reports its own view type and binds
 * itself into the holder that onCreateViewHolder made for that type. Export rows show the receipt
 * count, output formats and creation date, show a spinner in place of the date while the export is
 * not ready, and pass taps to the OnExportClickListener captured when the holder was created.
 */
package com.priverio.ui.receipt.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.priverio.core.helper.SBLocaleUtil;
import com.priverio.rest.model.SBReceiptExport;
import com.priverio.ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.DisplayTextUtil;

public class SBExportListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_EXPORT = 1;

    private Context mContext;
    private Locale mLocale;
    private OnExportClickListener mClickListener;
    /**
     * Empty until setExports runs, so the list starts with no rows; each setExports call swaps in
     * a new unmodifiable list rather than editing this one.
     */
    private List<ListItem> mList = Collections.emptyList();

    /**
     * Stores the application context rather than the one passed in, and reads the user locale
     * once; the locale is not read again later.
     */
    public SBExportListAdapter(Context context) {
        mContext = context.getApplicationContext();
        mLocale = SBLocaleUtil.INSTANCE.getUserLocale(mContext.getResources());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return HeaderHolder.inflate(parent);
            case ITEM_TYPE_EXPORT:
                // Each export holder gets its own date format, built from a resource pattern and
                // the user locale, plus whatever listener is set at this moment.
                return ExportHolder.inflate(parent, new SimpleDateFormat(mContext.getString(R.string.sb__export_date_format), mLocale), mClickListener);
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast inside bind matches because getItemViewType returned this same item's type and
        // onCreateViewHolder made the matching holder.
        ListItem item = mList.get(position);
        item.bind(holder);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    /**
     * exports must not be null, since its length is read first. Example: ready A, pending B and
     * failed C give [pending header, B, recently-exported header, A]; an empty or all-failed array
     * gives an empty list.
     */
    public void setExports(SBReceiptExport[] exports) {
        ArrayList<SBReceiptExport> pending = new ArrayList<>(exports.length);
        ArrayList<SBReceiptExport> ready = new ArrayList<>(exports.length);
        for (SBReceiptExport export : exports) {
            if (!export.isFailed()) { // failed exports are not listed
                if (!export.isReady())
                    pending.add(export);
                else
                    ready.add(export);
            }
        }
        // Each group is sorted separately with the export's creation-time comparator, so order
        // within a section follows that comparator while pending always comes before ready.
        Collections.sort(pending, SBReceiptExport.BY_CREATED_AT);
        Collections.sort(ready, SBReceiptExport.BY_CREATED_AT);
        ArrayList<ListItem> items = new ArrayList<>();
        if (pending.size() > 0) {
            items.add(new HeaderItem(R.string.sb__export_header_pending));
            for (SBReceiptExport export : pending)
                items.add(new ExportItem(export));
        }
        if (ready.size() > 0) {
            items.add(new HeaderItem(R.string.sb__export_header_recently_exported));
            for (SBReceiptExport export : ready)
                items.add(new ExportItem(export));
        }
        items.trimToSize();
        mList = Collections.unmodifiableList(items);
        // A full refresh, since section headers and all positions may change.
        notifyDataSetChanged();
    }

    /**
     * Call before the list creates its rows; export holders that already exist keep the listener
     * they were built with.
     */
    public void setExportClickListener(OnExportClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnExportClickListener {
        void onClick(SBReceiptExport export);
    }

    static class ExportHolder extends ViewHolder implements View.OnClickListener {
        private OnExportClickListener mClickListener;
        private TextView mCountText;
        private TextView mFileTypeText;
        private TextView mDateText;
        private SBReceiptExport mExport;

        private SimpleDateFormat mDateFormat = null;
        private LinearLayout mExportContainer;
        private final View mLoadingBar;

        private ExportHolder(View itemView,
                             OnExportClickListener clickListener,
                             SimpleDateFormat dateFormat) {
            super(itemView);
            mCountText = (TextView) itemView.findViewById(R.id.tvExportFileCount);
            mFileTypeText = (TextView) itemView.findViewById(R.id.tvExportFileTypes);
            mDateText = (TextView) itemView.findViewById(R.id.tvExportDate);
            mLoadingBar = itemView.findViewById(R.id.pbExportSpinner);
            mClickListener = clickListener;
            mDateFormat = dateFormat;
            mExportContainer = (LinearLayout)itemView.findViewById(R.id.llExportItemContainer);
            itemView.setOnClickListener(this);
        }

        private static ExportHolder inflate(ViewGroup parent,
                                            SimpleDateFormat dateFormat,
                                            OnExportClickListener clickListener) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.sb__view_export_list_row, parent, false);
            return new ExportHolder(itemView, clickListener, dateFormat);
        }

        /**
         * Every view state is set in both branches because holders are recycled between ready and
         * pending exports.
         */
        private void bind(SBReceiptExport export) {
            mExport = export;
            Resources res = mCountText.getResources();
            int receiptCount = export.getResultSize();
            // The count is passed both as the plural quantity and as the format argument.
            String receiptText = res.getQuantityString(R.plurals.sb__export_list_row_count, receiptCount, receiptCount);
            mCountText.setText(receiptText);
            int formatCount = export.getOutputFormats().size();
            // Formats are joined and upper-cased, so pdf and csv give "PDF, CSV"; the plural form
            // is chosen by the number of formats, but the argument is the joined text.
            String formats = TextUtils.join(", ", export.getOutputFormats()).toUpperCase(Locale.CANADA);
            String fileText = res.getQuantityString(R.plurals.sb__export_list_row_files, formatCount, formats);
            mFileTypeText.setText(fileText);
            // Formatted with this holder's date format, then passed through DisplayTextUtil before
            // display.
            mDateText.setText(DisplayTextUtil.toDisplayText(mDateFormat.format(export.getCreatedAt())));
            boolean isReady = export.isReady();
            mCountText.setEnabled(isReady);
            mFileTypeText.setEnabled(isReady);
            // Ready exports show their date and make the container clickable; pending ones show
            // the spinner instead of the date, and the container is not clickable.
            if (isReady){
                mDateText.setVisibility(View.VISIBLE);
                mLoadingBar.setVisibility(View.GONE);
                mExportContainer.setClickable(true);
            }else{
                mDateText.setVisibility(View.GONE);
                mLoadingBar.setVisibility(View.VISIBLE);
                mExportContainer.setClickable(false);
                mExportContainer.setFocusable(true);
            }
        }

        @Override
        public void onClick(View view) {
            // Reports the export bound most recently, so a recycled row reports the export it
            // currently shows.
            mClickListener.onClick(mExport);
        }
    }

    /**
     * Shows a section title given as a string resource id.
     */
    static class HeaderHolder extends ViewHolder {
        private final TextView mExportType;

        private static HeaderHolder inflate(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.sb__view_export_list_header, parent, false);
            return new HeaderHolder(itemView);
        }

        public HeaderHolder(View itemView) {
            super(itemView);
            mExportType = (TextView) itemView.findViewById(R.id.tvExportType);
        }

        private void setText(@StringRes int text) {
            mExportType.setText(text);
        }
    }

    /**
     * The private constructor lets only classes nested in this adapter extend it, so HeaderItem
     * and ExportItem are the only item kinds.
     */
    abstract static class ListItem {
        private ListItem() {}

        abstract int getType();

        abstract void bind(ViewHolder holder);
    }

    /**
     * Holds a section title's resource id and binds it into a HeaderHolder.
     */
    static class HeaderItem extends ListItem {
        @StringRes
        private final int text;

        private HeaderItem(@StringRes int text) {
            this.text = text;
        }

        @Override
        int getType() {
            return ITEM_TYPE_HEADER;
        }

        @Override
        void bind(ViewHolder holder) {
            ((HeaderHolder) holder).setText(text);
        }
    }

    /**
     * Wraps one export and binds it into an ExportHolder.
     */
    static class ExportItem extends ListItem {
        private final SBReceiptExport export;

        public ExportItem(SBReceiptExport export) {
            this.export = export;
        }

        @Override
        int getType() {
            return ITEM_TYPE_EXPORT;
        }

        @Override
        void bind(ViewHolder holder) {
            ((ExportHolder) holder).bind(export);
        }
    }
}
