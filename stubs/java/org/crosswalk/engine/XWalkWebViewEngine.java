/*
 * Stand-in for Cordova's Crosswalk engine (org.crosswalk), which no registry serves: it holds an
 * XWalkView, which is Android's WebView.
 */
package org.crosswalk.engine;

import org.xwalk.core.XWalkView;

public class XWalkWebViewEngine {
    private final XWalkView view;

    public XWalkWebViewEngine(XWalkView view) {
        this.view = view;
    }

    public XWalkView getView() {
        return view;
    }
}
