package app.core;

/**
 * Resource ids of the web page screen.
 */
public final class AppResources4 {

    private AppResources4() {
    }

    public static final class LayoutIds {
        public static final int WEB_VIEW_FRAGMENT = R.layout.web_view_fragment;
    }

    public static final class ViewIds {
        public static final int WEB_VIEW = R.id.web_view;
    }
}
