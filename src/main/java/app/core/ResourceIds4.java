package app.core;

/**
 * Resource ids of the landing list.
 */
public final class ResourceIds4 {

    private ResourceIds4() {
    }

    public static final class LayoutIds {
        public static final int landing_list_fragment = R.layout.landing_list_fragment;
    }

    public static final class AppResId {
        public static final int landing_list = R.id.landing_list;
    }

    public static final class AppResString {
        public static final int PUSH_CHANNEL_ID = R.string.push_channel_id;
    }

    public static final class Drawables {
        public static final int SMALL_ICON = R.drawable.small_icon;
    }
}
