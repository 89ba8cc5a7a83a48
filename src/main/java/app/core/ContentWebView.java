package app.core;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

/**
 * The web view of an extension's content block: loadExtension opens the extension's page at the
 * server (extensions/{extensionId}) for the user's session.
 */
public class ContentWebView extends WebView {

    public ContentWebView(Context context) {
        super(context);
    }

    public void loadExtension(String fsid, String sessionId, String extensionId, String path, String query) {
        Uri.Builder url = Uri.parse(AppUtils.getServerUrl()).buildUpon()
                .appendPath("extensions").appendPath(extensionId);
        if (path != null) {
            url.appendEncodedPath(path);
        }
        if (query != null) {
            url.encodedQuery(query);
        }
        url.appendQueryParameter("fsid", fsid).appendQueryParameter("sessionId", sessionId);
        loadUrl(url.build().toString());
    }
}
