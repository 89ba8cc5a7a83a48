package app.core;

/**
 * This class determine some needed information of build.
 */
public final class AppConfig3 {
    /**
     * Application id of this build.
     */
    public static final String APPLICATION_ID = "com.lanmetec.cpf.dev.support";

    /**
     * Build type of this build.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Flavor of this build.
     */
    public static final String FLAVOR = "";

    /**
     * State of debuggable.
     */
    public static final boolean DEBUG = false;

    /**
     * Version code of this build.
     */
    public static final int VERSION_CODE = 1;

    /**
     * Version name of this build.
     */
    public static final String VERSION_NAME = "1.0";
}
