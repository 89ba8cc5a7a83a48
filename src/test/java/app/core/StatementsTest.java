package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatementsTest {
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

    @Test
    public void anAccountsStatementIsSavedFromTheUrlTheServerGivesAndItsUseLogged() throws IOException {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Statements");
        assertEquals("statements", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "High Yield Savings"));
        AppShell.perform("tap:Everyday Checking");
        assertEquals("statements.documents", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "10/31/2026"));
        AppShell.perform("tap:Statement November 2026");
        AppShell.perform("tap:OK");

        Context context = AppShell.current();
        // Robolectric's DownloadManager only records requests; the URL is fetched below to check
        // its content.
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        String url = Shadows.shadowOf(downloads.getRequest(0)).getUri().toString();
        assertTrue(url, url.startsWith(server.url() + "statements/file/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("Statement November 2026"));
        }

        List<String> events = new ArrayList<>();
        // Events are read in id order, each as the event name, a space, then its properties.
        try (Cursor rows = new ZBDatabase(context).getReadableDatabase().rawQuery("SELECT event, properties FROM activity ORDER BY id", null)) {
            while (rows.moveToNext()) {
                events.add(rows.getString(0) + " " + rows.getString(1));
            }
        }
        // The first event's properties are empty, leaving a trailing space; the file event logs
        // Document_Type as null.
        assertEquals("[STATEMENTS_LOADED , DOCUMENT_SELECTED Document_Type=STATEMENT;, DOCUMENT_FILE_LOADED Document_Type=null;]", events.toString());
    }
}
