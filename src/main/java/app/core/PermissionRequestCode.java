package app.core;

/**
 * Request codes of the app's runtime permission requests.
 */
public enum PermissionRequestCode {
    LOCATION_PERMISSION_CODE(1);

    private final int code;

    PermissionRequestCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
