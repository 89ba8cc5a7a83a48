/*
 * Reacts to a bridge result by reporting failures to an optional listener as an INTERNAL_ERROR
 * tracking event, then loading the result's url in the WebView whether or not it succeeded.
 */
package app.core;

import android.webkit.WebView;

import java.util.HashMap;

class WebViewLoader implements BridgeResponder {

    private final WebView webView;
    private final EventListener2 listener;

    WebViewLoader(WebView webView, EventListener2 listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public void onResult(final BridgeResponse result) {
        if (!result.isSuccess() && listener != null) {
            HashMap<String, String> map = new HashMap<>();
            listener.onEventReceived(new TrackingEvent("INTERNAL_ERROR",
                    SectionType.ERROR,
                    EventSource.PLATFORM,
                    result.getMessage(),
                    map)
            );
        }

        // post runs the load on the WebView's UI thread, whichever thread delivers the result.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(result.getUrl());
            }
        });
    }
}
