package app.core;

/**
 * What a web page calls on the app: one JSON bridge message at a time.
 */
public interface WebBridgeInterface {

    void bridgeCall(String jsonPayload);
}
