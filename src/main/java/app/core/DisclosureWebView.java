/*
 * A WebView that renders HTML strings passed in directly. setContent, loadHtml and load all end in
 * the same call.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a disclosure or notice given as HTML text.
 */
public class DisclosureWebView extends WebView {
    private Activity activity;

    public DisclosureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContent(String html) {
        load(html);
    }

    public void loadHtml(String html) {
        load(html);
    }

    public void load(String html) {
        // No base URL or history URL is given, so the page is loaded as inline UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
