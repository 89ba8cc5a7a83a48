/*
 * Copies layout, view, dimension, string, drawable and colour ids from R into nested constant
 * holders, one per resource kind, for the main screen's code to use. The private constructor
 * prevents instances.
 */
package app.core;

/**
 * Resource ids of the main screen (tab host, tab bar, landing list) and the landing menu.
 */
public final class AppResources5 {

    private AppResources5() {
    }

    public static final class Layout {
        public static final int tabHost = R.layout.tab_host;
        public static final int tabContainer = R.layout.tab_container;
        public static final int tabItem = R.layout.tab_item;
        public static final int accountList = R.layout.landing_list_fragment;
        public static final int navigation = R.layout.activity_navigation;
    }

    public static final class Ids {
        public static final int toolbar = R.id.toolbar;
        public static final int tabBar = R.id.tab_bar;
        public static final int actionButton = R.id.action_button;
        public static final int container = R.id.container;
        public static final int icon = R.id.icon;
        public static final int label = R.id.label;
        public static final int tabContent = R.id.tab_content;
        public static final int listView = R.id.landing_list;
        public static final int navigationList = R.id.navigation_list;
        public static final int landingContainer = R.id.landing_container;
    }

    public static final class Dimens {
        /**
         * The only dimension, the landing header's margin, held as a resource id rather than a
         * pixel value.
         */
        public static final int landingHeaderMargin = R.dimen.landing_header_margin;
    }

    public static final class StringIds {
        public static final int appTitle = R.string.app_name;
    }

    public static final class Drawables {
        /**
         * Both drawable names point at the framework's android.R.drawable.ic_menu_more, not at an
         * app resource, so they resolve to the same image.
         */
        public static final int moreIcon = android.R.drawable.ic_menu_more;
        public static final int moreTint = android.R.drawable.ic_menu_more;
    }

    public static final class Colors {
        /**
         * Unlike the drawables above, these are two separate resources, tab_normal and
         * tab_pressed.
         */
        public static final int normal = R.color.tab_normal;
        public static final int pressed = R.color.tab_pressed;
    }
}
