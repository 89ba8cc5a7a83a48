package app.core;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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
        return (WebView) AppShell.find(AppShell.topWindow(), "#web_view");
    }

    @Test
    public void theSimplePageAndTheBrowserLoadTheirUrls() {
        AppShell.launch();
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
        assertFalse(AppShell.find(AppShell.topWindow(), "#back_button").isEnabled());
    }
}
