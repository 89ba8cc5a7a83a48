package app.core;

import android.net.Uri;

/**
 * HTML text for WebView.loadData.
 */
public final class HtmlUtil {

    private HtmlUtil() {
    }

    /**
     * The text percent-encoded, as loadData takes it; null reads as an empty page.
     */
    public static String encode(String html) {
        return Uri.encode(html == null ? "" : html);
    }
}
