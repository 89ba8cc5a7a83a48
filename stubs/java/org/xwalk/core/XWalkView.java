/*
 * Stand-in for the Crosswalk web-view engine (org.xwalk), which no registry serves: its view is
 * Android's own WebView.
 */
package org.xwalk.core;

import android.content.Context;
import android.webkit.WebView;

public class XWalkView extends WebView {

    public XWalkView(Context context) {
        super(context);
    }
}
