/*
 * Each constant here is a plain copy of a generated R id, grouped into nested holders by resource
 * kind, so screens refer to the resources through these names. Renaming or removing a resource
 * means changing the matching line. The private constructor keeps the outer class from being
 * instantiated.
 */
package app.core;

/**
 * Resource ids of the web page screen, the date-range filter, the transaction list and the
 * message list.
 */
public final class AppResources4 {

    private AppResources4() {
    }

    /**
     * Six layouts: the web page screen, the date filter, a header row and an entry row for the
     * transaction list, and two message list items.
     */
    public static final class LayoutIds {
        public static final int WEB_VIEW_FRAGMENT = R.layout.web_view_fragment;
        public static final int DATE_FILTER = R.layout.date_filter;
        public static final int headerRow = R.layout.transaction_header_row;
        public static final int transactionRow = R.layout.transaction_row;
        public static final int MESSAGE_ITEM = R.layout.message_list_item;
        public static final int TEXT_ITEM = R.layout.message_list_text_item;
    }

    public static final class ViewIds {
        public static final int WEB_VIEW = R.id.web_view;
        public static final int START_DATE = R.id.start_date;
        public static final int END_DATE = R.id.end_date;
        public static final int CONTINUE = R.id.filter_continue;
        public static final int headerTitle = R.id.transaction_header_title;
        public static final int transactionDescription = R.id.transaction_description;
        public static final int transactionDate = R.id.transaction_date;
        public static final int transactionAmount = R.id.transaction_amount;
        public static final int transactionBalance = R.id.transaction_balance;
        public static final int pendingIndicator = R.id.transaction_pending;
        public static final int receiptImage = R.id.transaction_receipt;
        public static final int ATTACHMENT_LAYOUT = R.id.message_attachment;
        public static final int TITLE = R.id.message_title;
        public static final int BODY = R.id.message_body;
        public static final int IMAGE = R.id.message_image;
        public static final int TEXT = R.id.message_text;
    }

    /**
     * Both names hold the same colour resource, link_text, so a change to that colour changes
     * links and spans alike.
     */
    public static final class Colors {
        public static final int LINK_COLOR = R.color.link_text;
        public static final int SPAN_COLOR = R.color.link_text;
    }

    public static final class MenuIds {
        /**
         * The id of the date filter menu resource, kept apart from the view ids.
         */
        public static final int FILTER = R.menu.date_filter_menu;
    }

    public static final class ItemTypes {
        /**
         * Despite the group's name, this is a string resource id (transaction_empty_balance), not
         * a view type.
         */
        public static final int EMPTY_BALANCE = R.string.transaction_empty_balance;
    }
}
