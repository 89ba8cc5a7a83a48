/*
 * Constants for the content block view's layout, the view ids of its container and image, and its
 * width and height dimensions.
 */
package app.core;

/**
 * Resource ids of the content block view.
 */
public final class ResourceIds3 {

    private ResourceIds3() {
    }

    public static final class LayoutResIds {
        public static final int CONTENT_VIEW = R.layout.content_view;
    }

    public static final class StringResIds {
        /**
         * These are view ids from R.id, not string resources.
         */
        public static final int CONTENT_CONTAINER = R.id.content_container;
        public static final int CONTENT_IMAGE = R.id.content_image;
    }

    public static final class DimenResIds {
        public static final int CONTENT_WIDTH = R.dimen.content_width;
        public static final int CONTENT_HEIGHT = R.dimen.content_height;
    }
}
