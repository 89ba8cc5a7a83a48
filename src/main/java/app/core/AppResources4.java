package app.core;

/**
 * Resource ids of the web page screen and the date-range filter.
 */
public final class AppResources4 {

    private AppResources4() {
    }

    public static final class LayoutIds {
        public static final int WEB_VIEW_FRAGMENT = R.layout.web_view_fragment;
        public static final int DATE_FILTER = R.layout.date_filter;
    }

    public static final class ViewIds {
        public static final int WEB_VIEW = R.id.web_view;
        public static final int START_DATE = R.id.start_date;
        public static final int END_DATE = R.id.end_date;
        public static final int CONTINUE = R.id.filter_continue;
    }

    public static final class MenuIds {
        public static final int FILTER = R.menu.date_filter_menu;
    }
}
