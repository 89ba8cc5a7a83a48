package app.core;

/**
 * Holds one fixed int constant in a nested Styles class; both classes have only private
 * constructors.
 */
public final class Resources3 {
    private Resources3() {
        // prevent instantiation
    }
    public static final class Styles {
        private Styles() {
            // prevent instantiation
        }

        public static final int THEME = 2131886124;
    }
}
