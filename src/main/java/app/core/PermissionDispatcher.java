package app.core;

/**
 * Runtime permission requests. While a request's system dialog is up, busy makes the app
 * ignore the one background/foreground switch that the dialog causes.
 */
public class PermissionDispatcher {
    private static final PermissionDispatcher instance = new PermissionDispatcher();

    public boolean busy;

    public static PermissionDispatcher getInstance() {
        return instance;
    }
}
