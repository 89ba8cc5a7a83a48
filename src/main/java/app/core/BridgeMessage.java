package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge message objects that correspond to calls from the HTML layer to the native layer through
 * our supported bridges.
 * 
 */
public class BridgeMessage {

  private static final String KEY_BRIDGE = "bridge";
  private static final String KEY_CALLBACK = "callback";
  private static final String KEY_CALLBACK_KEY = "callbackKey";
  private static final String KEY_METHOD = "method";
  private static final String KEY_PARAMS = "params";

  private String bridge;
  private String method;
  private String callback;
  private String callbackKey;
  private Map<String, String> params;

  /**
   * The bridge to use for the message.
   *
   * @return the name of the bridge to be used to handle the message.
   */
  String getBridge() {
    return bridge;
  }

  /**
   * The name of the API method to perform.
   *
   * @return the name of the API method to perform.
   */
  public String getMethod() {
    return method;
  }

  /**
   * The JavaScript method to callback with the result of the operation.
   *
   * @return the JavaScript method to callback with the result of the operation.
   */
  public String getCallback() {
    return callback;
  }

  /**
   * The callback key created by the page to coordinate callbacks.
   *
   * @return the callback key created by the page to coordinate callbacks.
   */
  public String getCallbackKey() {
    return callbackKey;
  }

  /**
   * The parameters sent by the HTML page.
   *
   * @return the parameters sent by the HTML page.
   */
  public Map<String, String> getParams() {
    return params;
  }

  /**
   * All five keys are required. A parse error or missing key stops parsing silently, leaving that
   * field and every later one null, params included, so callers must handle null values.
   */
  public BridgeMessage(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      this.bridge = obj.getString(KEY_BRIDGE);
      this.method = obj.getString(KEY_METHOD);
      this.callback = obj.getString(KEY_CALLBACK);
      this.callbackKey = obj.getString(KEY_CALLBACK_KEY);
      JSONObject paramsObj = obj.getJSONObject(KEY_PARAMS);
      params = new HashMap<String, String>();
      if (paramsObj != null) {
        Iterator<String> iter = paramsObj.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          // Every parameter value is read as a string; non-string JSON values are converted to
          // their text form.
          params.put(key, paramsObj.getString(key));
        }
      }
    } catch (JSONException e) {
    }
  }
}
