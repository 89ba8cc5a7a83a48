package app.core;

/**
 * Not instantiable; only holds constant resource ids.
 */
public final class ResourceIds {

    private ResourceIds() {

    }

    public static final class Ids {

        private Ids() {

        }
        /**
         * Compile-time constant, so callers inline it. Changing it requires recompiling every
         * user.
         */
        public static final int buttonId = 0x7f12002c;
    }
}
