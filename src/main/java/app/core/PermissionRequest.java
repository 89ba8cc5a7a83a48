package app.core;

/**
 * A bridge call that waits for a runtime permission: onGranted runs it; a refusal answers the
 * message with an error.
 */
public abstract class PermissionRequest implements PermissionCallback {
    private final BridgeMessage message;
    private final BridgeResponder listener;

    public PermissionRequest(BridgeMessage message, BridgeResponder listener) {
        this.message = message;
        this.listener = listener;
    }

    @Override
    public abstract void onGranted();

    @Override
    public void onDenied() {
        listener.onResult(new BridgeResponse(message.getCallback(), null, null, message.getCallbackKey(), false,
                FlowMessage.error(ErrorCode.PERMISSION_DENIED, "Permission denied")));
    }
}
