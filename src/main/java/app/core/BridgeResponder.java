package app.core;

/**
 * Receives the result of a bridge call.
 */
public interface BridgeResponder {

    void onResult(BridgeResponse result);

}
