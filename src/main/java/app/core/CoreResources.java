package app.core;

/**
 * Resource ids the core services use when no localized text is loaded.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final class string {
        public static final int lang_error_1229 = R.string.lang_error_1229;
    }
}
