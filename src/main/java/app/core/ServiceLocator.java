/*
 * Holds an optional DbAdapter override; getInstance returns it when set, otherwise a new
 * DefaultDbAdapter.
 */
package app.core;

public class ServiceLocator {

    private static DbAdapter instance;

    public static void clearInstance() {
        instance = null;
    }

    public static DbAdapter getInstance() {
        if (instance != null) {
            return instance;
        }

        // Not cached, so each call without an override gets a separate object.
        return new DefaultDbAdapter();
    }

    public static void setInstance(DbAdapter adapter) {
        instance = adapter;
    }
}
