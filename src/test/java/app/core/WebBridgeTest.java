package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.internal.LinkedTreeMap;
import com.lanmetec.mbank.webbridge.HTML5WebBridgeSessionManagement;

import org.crosswalk.engine.XWalkWebViewEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    private static final String PAGE = "file:///android_asset/bridge/index.html";

    private StandInServer server;
    private WebView webView;
    private final List<TrackingEvent> events = new ArrayList<>();
    private HTML5WebBridgeSessionManagement bridge;

    /** The device's contacts: Ada (one phone, one email) and Grace (one phone). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            if (path.startsWith("/contacts")) {
                String id = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
                if (id == null || id.equals("1")) {
                    cursor.addRow(new Object[] {"1", "Ada Lovelace"});
                }
                if (id == null || id.equals("2")) {
                    cursor.addRow(new Object[] {"2", "Grace Hopper"});
                }
            } else if (path.equals("/data/phones")) {
                cursor.addRow(new Object[] {args[0].equals("1") ? "555-0100" : "555-0199"});
            } else if (path.equals("/data/emails") && args[0].equals("1")) {
                cursor.addRow(new Object[] {"ada@example.com"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppShell.launch();
        webView = new WebView(AppShell.current());
        ((ViewGroup) AppShell.current().findViewById(android.R.id.content)).addView(webView);
        bridge = new HTML5WebBridgeSessionManagement();
        bridge.attach(webView, events::add);
        webView.loadUrl(PAGE);
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static String message(String bridge, String method, int key) {
        return "{\"bridge\":\"" + bridge + "\",\"method\":\"" + method
                + "\",\"callback\":\"onBridgeResult\",\"callbackKey\":\"" + key + "\",\"params\":{}}";
    }

    /** Runs the main looper until the page's callback was called, as the bridge's threads answer. */
    private String awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            AppShell.settle();
            String url = Shadows.shadowOf(webView).getLastLoadedUrl();
            if (url.startsWith("javascript:")) {
                webView.loadUrl(PAGE);
                return url;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("The page heard no answer");
    }

    @Test
    public void thePageListsThePhonesContactsAndGetsTheOnePicked() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        bridge.bridgeCall(message("deviceContactBridge", "getContacts", 1));
        String all = awaitAnswer();
        assertTrue(all, all.startsWith("javascript:onBridgeResult(\"1\",{\"success\":true,\"data\":{\"contacts\":["));
        assertTrue(all, all.contains("{\"name\":\"Ada Lovelace\",\"phones\":[\"555-0100\"],\"emails\":[\"ada@example.com\"]}"));
        assertTrue(all, all.contains("{\"name\":\"Grace Hopper\",\"phones\":[\"555-0199\"],\"emails\":[]}"));

        bridge.bridgeCall(message("deviceContactBridge", "pickContact", 2));
        AppShell.settle();
        Activity picker = AppShell.current();
        assertTrue(picker instanceof ContactPickerActivity);
        Shadows.shadowOf(picker).callOnActivityResult(ContactPickerActivity.REQUEST_PICK_CONTACT, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")));
        String picked = awaitAnswer();
        assertEquals("javascript:onBridgeResult(\"2\",{\"success\":true,\"data\":"
                + "{\"name\":\"Grace Hopper\",\"phones\":[\"555-0199\"],\"emails\":[]}});", picked);
        assertFalse(AppShell.current() instanceof ContactPickerActivity);
        assertTrue(events.isEmpty());
    }

    @Test
    public void anUnknownBridgeOrARefusedPermissionIsAnsweredWithAnError() throws Exception {
        bridge.bridgeCall(message("locationBridge", "getLocation", 3));
        assertEquals("javascript:onBridgeResult(\"3\",{\"success\":false,\"message\":\"No bridge locationBridge\"});",
                awaitAnswer());
        assertEquals(SectionType.ERROR, events.get(0).getSectionType());

        // Without the permission the user is asked, and a refusal reads nothing.
        bridge.bridgeCall(message("deviceContactBridge", "getContacts", 4));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(AppShell.current()).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        PermissionDispatcher.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("javascript:onBridgeResult(\"4\",{\"success\":false,\"message\":\"Permission denied\"});",
                awaitAnswer());

        // An unknown method of a known bridge is not answered.
        bridge.bridgeCall(message("deviceContactBridge", "deleteContact", 5));
        AppShell.settle();
        assertEquals(PAGE, Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theLoggingWidgetLogsItsEventAtTheBank() throws Exception {
        MxLinkService widget = PluginRegistry.getInstance().getPlugin(LoggingBridge.class);
        LinkedTreeMap<String, Object> params = new LinkedTreeMap<>();
        params.put("description", "Opened the offers page");
        params.put("activityCode", "OFFERS_VIEWED");
        params.put("featureId", "offers");
        widget.launchWidget("showOffers", params, null);
        widget.launchWidget("LogEvent", params, null);
        String logged = "[]";
        for (int i = 0; i < 250 && logged.equals("[]"); i++) {
            Thread.sleep(20);
            AppShell.settle();
            try (InputStream in = new URL(server.url() + "rest/api/activitylog/v1/demo/events").openStream()) {
                logged = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertEquals("[{\"description\":\"Opened the offers page\",\"activityCode\":\"OFFERS_VIEWED\",\"featureId\":\"offers\"}]",
                logged);
    }

    @Test
    public void prefixedUrlsAreServedFromTheAssetsAsTheyAre() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        XWalkView view = new XWalkView(context);
        AssetResourceClient client = new AssetResourceClient(new XWalkWebViewEngine(view), context.getAssets(), "https://app.local/");

        WebResourceResponse page = client.loadAssetResponse(view, "https://app.local/bridge/index.html");
        assertEquals("text/html", page.getMimeType());
        try (InputStream expected = context.getAssets().open("bridge/index.html")) {
            assertArrayEquals(expected.readAllBytes(), page.getData().readAllBytes());
        }
        assertNull(client.loadAssetResponse(view, "https://app.local/bridge/missing.js"));
        assertNull(client.loadAssetResponse(view, "https://elsewhere.example/index.html"));
    }
}
