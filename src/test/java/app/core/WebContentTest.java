/*
 * Checks how web content is shown: the plain webview path, the core.webview browser screen,
 * content blocks rendered in a WebView with a link, and the Cordova client that serves prefixed
 * URLs from assets. Each test that needs the UI launches the app itself, since setUp only starts
 * the local server.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.engine.SystemWebViewEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;

import stubs.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WebContentTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static WebView webView() {
        // Found by id in the top window, so it returns whichever screen's web view is showing.
        return (WebView) AppShell.find(AppShell.topWindow(), "#web_view");
    }

    @Test
    public void theSimplePageAndTheBrowserLoadTheirUrls() {
        AppShell.launch();
        // The webview path takes the URL as a bare string argument, while core.webview below takes
        // a WebContent holding it.
        NavigationHelper.openPathWithArg("webview", AppShell.current(), server.url() + "content/help.html");
        AppShell.settle();
        assertEquals(server.url() + "content/help.html", Shadows.shadowOf(webView()).getLastLoadedUrl());

        WebContent content = new WebContent();
        content.setUrl(server.url() + "content/offers.html");
        NavigationHelper.openPathWithArg("core.webview", AppShell.current(), content);
        AppShell.settle();
        assertEquals("core.webview", AppShell.path());
        assertEquals(server.url() + "content/offers.html", Shadows.shadowOf(webView()).getLastLoadedUrl());
        assertNotNull(AppShell.find(AppShell.topWindow(), "#reload_button"));
        // The browser screen shows reload and back controls, and back starts disabled on a freshly
        // opened page.
        assertFalse(AppShell.find(AppShell.topWindow(), "#back_button").isEnabled());
    }

    @Test
    public void aContentBlockShowsItsHtmlAndItsLinkOpensInTheBrowser() {
        AppShell.launch();
        AppShell.perform("content:home/savings");
        View block = AppShell.find(AppShell.topWindow(), "#content_container");
        // The block's HTML is loaded into the WebView that is the container's first child.
        WebView html = (WebView) ((ViewGroup) block).getChildAt(0);
        assertEquals("<p>Earn more with High Yield Savings.</p>", Shadows.shadowOf(html).getLastLoadDataWithBaseURL().data);
        // The base URL is the content/pages/ folder, and tapping the block opens that base plus
        // the block's name, savings, in the browser.
        assertEquals(server.url() + "content/pages/", Shadows.shadowOf(html).getLastLoadDataWithBaseURL().baseUrl);

        AppShell.perform("tap:#content_container");
        assertEquals("core.webview", AppShell.path());
        assertEquals(server.url() + "content/pages/savings", Shadows.shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void aContentBlocksAppLinkOpensItsTargetAndAnUnknownBlockShowsNothing() {
        AppShell.launch();
        AppShell.perform("content:home/unknown");
        // An unknown block adds no container at all rather than an empty one.
        assertNull(AppShell.find(AppShell.topWindow(), "#content_container"));

        // Sign-on comes before the statements block, whose app link then opens the statements path
        // instead of the browser.
        AppShell.signOn();
        AppShell.perform("content:home/statements");
        AppShell.perform("tap:#content_container");
        assertEquals("statements", AppShell.path());
    }

    @Test
    public void prefixedUrlsAreServedFromTheAppsAssetsAsTheyAre() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        SystemWebViewEngine engine = new SystemWebViewEngine(context, new CordovaPreferences());
        WebView view = (WebView) engine.getView();
        // The same lookup as the asset client in the bridge test, but on Cordova's system engine:
        // the prefix is cut and the rest read from assets, here config/states.json served as
        // application/json.
        AssetWebViewClient client = new AssetWebViewClient(engine, context.getAssets(), "https://app.local/");

        WebResourceResponse response = client.resolveAssetResponse(view, "https://app.local/config/states.json");
        assertEquals("application/json", response.getMimeType());
        try (InputStream expected = context.getAssets().open("config/states.json")) {
            assertArrayEquals(expected.readAllBytes(), response.getData().readAllBytes());
        }
        // A missing asset gives null.
        assertNull(client.resolveAssetResponse(view, "https://app.local/missing.html"));
    }
}
