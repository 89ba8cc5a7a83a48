/*
 * Groups integer resource IDs in nested holder classes: Ids.buttonId is a fixed literal, while the
 * lower-case classes copy their values from the generated R class.
 */
package app.core;

public final class ResourceIds {

    private ResourceIds() {

    }

    public static final class Ids {

        private Ids() {

        }
        public static final int buttonId = 0x7f12002c;
    }

    public static final class bools {
        public static final int isTablet = R.bool.isTablet;
    }

    public static final class ids {
        public static final int rootLayout = R.id.rootLayout;
        public static final int statusText = R.id.statusText;
        public static final int progressBar = R.id.progressBar;
    }

    public static final class drawables {
        public static final int backgroundDrawable = R.drawable.backgroundDrawable;
    }
}
