/*
 * Stand-in for Cordova's Crosswalk resource client (org.crosswalk), which no registry serves: it
 * intercepts no request, so Android's WebView loads each one itself.
 */
package org.crosswalk.engine;

import android.webkit.WebResourceResponse;

import org.xwalk.core.XWalkView;

public class XWalkCordovaResourceClient {
    protected final XWalkWebViewEngine parentEngine;

    public XWalkCordovaResourceClient(XWalkWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }

    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return null;
    }
}
