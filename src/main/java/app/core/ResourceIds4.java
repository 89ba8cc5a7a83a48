/*
 * Constants for the landing list and web screens: the layouts, the view ids of the lists, web
 * view, toolbar and navigation buttons, two string ids, and the small icon drawable. The private
 * constructors keep the holders from being instantiated.
 */
package app.core;

/**
 * Resource ids of the landing list.
 */
public final class ResourceIds4 {

    private ResourceIds4() {
    }

    public static final class LayoutIds {
        public static final int landing_list_fragment = R.layout.landing_list_fragment;
        public static final int ITEM_SELECTION_FRAGMENT = R.layout.item_selection_fragment;
        public static final int ITEM_ROW = R.layout.item_row;
        /**
         * The constant reads the layout named web_view_fragment2, not web_view_fragment.
         */
        public static final int webViewFragment = R.layout.web_view_fragment2;
    }

    public static final class AppResId {
        /**
         * Same name as the landing list layout's stem, but this one comes from R.id.
         */
        public static final int landing_list = R.id.landing_list;
        public static final int ITEM_LIST = R.id.item_list;
        public static final int webView = R.id.web_view;
        public static final int toolbar = R.id.toolbar;
        public static final int navigationBar = R.id.navigation_bar;
        public static final int backButton = R.id.back_button;
        public static final int forwardButton = R.id.forward_button;
        public static final int reloadButton = R.id.reload_button;
    }

    public static final class AppResString {
        public static final int PUSH_CHANNEL_ID = R.string.push_channel_id;
        public static final int imageChooserTitle = R.string.image_chooser_title;
    }

    public static final class Drawables {
        public static final int SMALL_ICON = R.drawable.small_icon;
    }
}
