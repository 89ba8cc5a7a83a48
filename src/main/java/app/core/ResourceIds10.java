/*
 * Copies the transfer detail screen's layout, view and dimension ids from the generated R class
 * into constants grouped by kind, under the names its fragment reads.
 */
package app.core;

/**
 * The resources of a transfer's detail screen, under the names its fragment reads.
 */
public final class ResourceIds10 {

    /**
     * Private, so the class is never instantiated and only its nested constant groups are used.
     */
    private ResourceIds10() {
    }

    public static final class Layout2 {
        public static final int fragment_transfer_detail = R.layout.fragment_transfer_detail;
        public static final int transfer_detail_header = R.layout.transfer_detail_header;
        public static final int transfer_detail_footer = R.layout.transfer_detail_footer;
    }

    public static final class Ids {
        public static final int context_button = R.id.context_button;
        public static final int details_list = R.id.details_list;
        public static final int transferToAccountName = R.id.transferToAccountName;
        public static final int transferFromAccountName = R.id.transferFromAccountName;
        public static final int transferDate = R.id.transferDate;
        public static final int statusDetail = R.id.statusDetail;
        public static final int memoDetail = R.id.memoDetail;
        public static final int referenceNumberDetail = R.id.referenceNumberDetail;
    }

    /**
     * Holds a single padding dimension, read by resource id like the layouts and views.
     */
    public static final class Dimens {
        public static final int transfer_detail_padding = R.dimen.transfer_detail_padding;
    }
}
