package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a bridge message: the page's callback is called with the message's callback key
 * and a result object {success, data, items, message}.
 */
public class BridgeResponse {
    private final String callback;
    private final JSONObject data;
    private final JSONArray items;
    private final String callbackKey;
    private final boolean success;
    private final FlowMessage message;

    public BridgeResponse(String callback, JSONObject data, String callbackKey) {
        this(callback, data, null, callbackKey, true, null);
    }

    public BridgeResponse(String callback, JSONObject data, JSONArray items, String callbackKey,
                          boolean success, FlowMessage message) {
        this.callback = callback;
        this.data = data;
        this.items = items;
        this.callbackKey = callbackKey;
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message == null ? null : message.getText();
    }

    /**
     * The javascript: URL that calls the page's callback with this answer.
     */
    public String getUrl() {
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.putOpt("data", data);
            result.putOpt("items", items);
            result.putOpt("message", getMessage());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "javascript:" + callback + "(" + JSONObject.quote(callbackKey) + "," + result + ");";
    }
}
