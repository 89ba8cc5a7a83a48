package app.core;

/**
 * Where a flow message comes from.
 */
public enum ErrorCode {
    BRIDGE_EXECUTION_FAILED, BRIDGE_NOT_FOUND, PERMISSION_DENIED
}
