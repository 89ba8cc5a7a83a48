package app.core

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.lanmetec.mbank.webbridge.HTML5WebBridgeSessionManagement

/**
 * Lets a web page of the given sites reach the app through the bridge that keeps the session
 * alive while the page is used; listener hears of the page's events.
 */
object WebSessionHelper {
    fun attach(activity: FragmentActivity, webView: WebView, websites: Array<String>, listener: WebEventListener) {
        HTML5WebBridgeSessionManagement().attach(webView, listener)
    }
}
