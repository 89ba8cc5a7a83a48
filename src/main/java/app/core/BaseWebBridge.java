package app.core;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fis.digitalpayments.sdk.core.BridgeException;

/**
 * The app's side of a web page's bridge, under the page's window.{@value #NAME}: each message names
 * a bridge method registered as a plugin (BridgeMethod), which answers it through the page's
 * callback.
 */
public class BaseWebBridge implements WebBridgeInterface {
    public static final String NAME = "mbankBridge";

    private WebView webView;
    private EventListener2 listener;

    /**
     * Lets the page in webView call this bridge; listener, when given, hears of failed calls.
     */
    public void attach(WebView webView, EventListener2 listener) {
        this.webView = webView;
        this.listener = listener;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, NAME);
    }

    @JavascriptInterface
    @Override
    public void bridgeCall(String jsonPayload) {
        BridgeMessage message = new BridgeMessage(jsonPayload);
        WebViewLoader responder = new WebViewLoader(webView, listener);
        for (BridgeMethod method : PluginRegistry.getInstance().getPlugins(BridgeMethod.class)) {
            if (method.getName().equals(message.getBridge())) {
                try {
                    method.execute(message, responder, webView.getContext());
                } catch (BridgeException e) {
                    responder.onResult(failure(message, ErrorCode.BRIDGE_EXECUTION_FAILED, e.getMessage()));
                }
                return;
            }
        }
        responder.onResult(failure(message, ErrorCode.BRIDGE_NOT_FOUND, "No bridge " + message.getBridge()));
    }

    private static BridgeResponse failure(BridgeMessage message, ErrorCode code, String text) {
        return new BridgeResponse(message.getCallback(), null, null, message.getCallbackKey(), false,
                FlowMessage.error(code, text));
    }
}
