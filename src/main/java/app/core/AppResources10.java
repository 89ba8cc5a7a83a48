/*
 * Holds one style resource identifier inside a nested holder class, and neither class can be
 * instantiated.
 */
package app.core;

public final class AppResources10 {

    private AppResources10() {
    }

    public static final class Style {

        public static final int ID = 2131886124;

        private Style() {
        }

    }
}
