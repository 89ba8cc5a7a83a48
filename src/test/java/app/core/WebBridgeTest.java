/*
 * Exercises the JavaScript bridge that a page reaches through the interface registered under
 * BaseWebBridge.NAME, plus the client that serves prefixed URLs from assets. Requests are JSON
 * messages naming a bridge, a method and a callback key. Answers come back as
 * javascript:onBridgeResult calls carrying that key and are read through AppShell.bridgeAnswer().
 * Tracking events raised during a test are collected in a list, so tests can check that success
 * logs nothing and that an error logs an ERROR event.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.internal.LinkedTreeMap;
import com.lanmetec.mbank.webbridge.HTML5WebBridgeSessionManagement;

import org.crosswalk.engine.XWalkWebViewEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.xwalk.core.XWalkView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private StandInServer server;
    private WebView webView;
    private final List<TrackingEvent> events = new ArrayList<>();
    private HTML5WebBridgeSessionManagement bridge;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        // events::add is the tracking sink, so the list fills in the order events fire.
        webView = AppShell.openBridgePage(events::add);
        // The tests call the bridge object itself rather than running script, through the same
        // entry point a page would use.
        bridge = (HTML5WebBridgeSessionManagement) Shadows.shadowOf(webView).getJavascriptInterface(BaseWebBridge.NAME);
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static String message(String bridge, String method, int key) {
        // The key is sent as a quoted string, so an answer echoes it as "1" and not 1; params is
        // always empty here.
        return "{\"bridge\":\"" + bridge + "\",\"method\":\"" + method
                + "\",\"callback\":\"onBridgeResult\",\"callbackKey\":\"" + key + "\",\"params\":{}}";
    }

    @Test
    public void thePageListsThePhonesContactsAndGetsTheOnePicked() throws Exception {
        // Granting the permission first lets getContacts answer at once; the second test covers
        // the prompt when the permission is missing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        bridge.bridgeCall(message("deviceContactBridge", "getContacts", 1));
        String all = AppShell.bridgeAnswer();
        // Contacts come back under data.contacts, each with name, phones and emails, and a contact
        // with no email gets an empty array rather than no field.
        assertTrue(all, all.startsWith("javascript:onBridgeResult(\"1\",{\"success\":true,\"data\":{\"contacts\":["));
        assertTrue(all, all.contains("{\"name\":\"Ada Lovelace\",\"phones\":[\"555-0100\"],\"emails\":[\"ada@example.com\"]}"));
        assertTrue(all, all.contains("{\"name\":\"Grace Hopper\",\"phones\":[\"555-0199\"],\"emails\":[]}"));

        bridge.bridgeCall(message("deviceContactBridge", "pickContact", 2));
        AppShell.settle();
        Activity picker = AppShell.current();
        assertTrue(picker instanceof ContactPickerActivity);
        // The picker's result is fed in by hand with the URI of contact 2, in place of the user
        // tapping a row.
        Shadows.shadowOf(picker).callOnActivityResult(ContactPickerActivity.REQUEST_PICK_CONTACT, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")));
        String picked = AppShell.bridgeAnswer();
        // The answer carries key 2 and the single picked contact directly as data, not wrapped in
        // a list.
        assertEquals("javascript:onBridgeResult(\"2\",{\"success\":true,\"data\":"
                + "{\"name\":\"Grace Hopper\",\"phones\":[\"555-0199\"],\"emails\":[]}});", picked);
        assertFalse(AppShell.current() instanceof ContactPickerActivity);
        // These successful calls raise no tracking events.
        assertTrue(events.isEmpty());

        // A cancelled pick closes the picker too.
        bridge.bridgeCall(message("deviceContactBridge", "pickContact", 6));
        AppShell.settle();
        // A cancel arrives with null data, and it must still close the picker.
        Shadows.shadowOf(AppShell.current()).callOnActivityResult(ContactPickerActivity.REQUEST_PICK_CONTACT, Activity.RESULT_CANCELED, null);
        AppShell.settle();
        assertFalse(AppShell.current() instanceof ContactPickerActivity);
    }

    @Test
    public void anUnknownBridgeOrARefusedPermissionIsAnsweredWithAnError() throws Exception {
        bridge.bridgeCall(message("locationBridge", "getLocation", 3));
        assertEquals("javascript:onBridgeResult(\"3\",{\"success\":false,\"message\":\"No bridge locationBridge\"});",
                AppShell.bridgeAnswer());
        // An unknown bridge is answered at once and also raises an ERROR tracking event, the first
        // in the list.
        assertEquals(SectionType.ERROR, events.get(0).getSectionType());

        // Without the permission the user is asked, and a refusal reads nothing.
        bridge.bridgeCall(message("deviceContactBridge", "getContacts", 4));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(AppShell.current()).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        // The refusal is delivered through the PermissionDispatcher singleton with the request's
        // own code, and the key 4 answer that follows shows it reaches the pending call.
        PermissionDispatcher.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("javascript:onBridgeResult(\"4\",{\"success\":false,\"message\":\"Permission denied\"});",
                AppShell.bridgeAnswer());

        // An unknown method of a known bridge is not answered.
        bridge.bridgeCall(message("deviceContactBridge", "deleteContact", 5));
        AppShell.settle();
        // With no answer loaded, the web view's last URL is still the bridge page itself.
        assertEquals(AppShell.BRIDGE_PAGE, Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theLoggingWidgetLogsItsEventAtTheBank() throws Exception {
        // The plugin is taken from the shared registry, as the app would obtain it.
        MxLinkService widget = PluginRegistry.getInstance().getPlugin(LoggingBridge.class);
        LinkedTreeMap<String, Object> params = new LinkedTreeMap<>();
        params.put("description", "Opened the offers page");
        params.put("activityCode", "OFFERS_VIEWED");
        params.put("featureId", "offers");
        // showOffers is launched first with the same params; the expected log holds one event, so
        // only LogEvent writes to the server.
        widget.launchWidget("showOffers", params, null);
        widget.launchWidget("LogEvent", params, null);
        String logged = "[]";
        // Polls the server's event log up to 250 times, 20 ms apart (about five seconds), settling
        // the main looper each time, until it is no longer the empty JSON array.
        for (int i = 0; i < 250 && logged.equals("[]"); i++) {
            Thread.sleep(20);
            AppShell.settle();
            try (InputStream in = new URL(server.url() + "rest/api/activitylog/v1/demo/events").openStream()) {
                logged = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // The logged event holds the three params with their keys and values as given.
        assertEquals("[{\"description\":\"Opened the offers page\",\"activityCode\":\"OFFERS_VIEWED\",\"featureId\":\"offers\"}]",
                logged);
    }

    @Test
    public void prefixedUrlsAreServedFromTheAssetsAsTheyAre() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        XWalkView view = new XWalkView(context);
        AssetResourceClient client = new AssetResourceClient(new XWalkWebViewEngine(view), context.getAssets(), "https://app.local/");

        WebResourceResponse page = client.loadAssetResponse(view, "https://app.local/bridge/index.html");
        // The MIME type follows the .html extension, and the bytes must match the asset exactly.
        assertEquals("text/html", page.getMimeType());
        try (InputStream expected = context.getAssets().open("bridge/index.html")) {
            assertArrayEquals(expected.readAllBytes(), page.getData().readAllBytes());
        }
        // Null for a missing asset under the prefix and for a URL on another host.
        assertNull(client.loadAssetResponse(view, "https://app.local/bridge/missing.js"));
        assertNull(client.loadAssetResponse(view, "https://elsewhere.example/index.html"));
    }
}
