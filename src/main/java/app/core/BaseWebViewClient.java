package app.core;

import android.webkit.WebViewClient;

/**
 * The web view client the app's web screens extend.
 */
public class BaseWebViewClient extends WebViewClient {
}
