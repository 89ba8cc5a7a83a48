/*
 * Walks the send-money enrolment, profile and dashboard screens with users the server knows.
 * "demo" is enrolled on the welcome screen directly, while "payer" first sees a pick-list of phone
 * numbers. Each test signs on through the sign-on form and opens a landing from More through open.
 * The outcome is read from the latest dialog's message or from the current path.
 */
package app.core;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class P2pTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    /**
     * Expects the sign-on form to be showing. It types the credentials, signs on, opens More and
     * taps the landing by its text.
     */
    private static void open(String user, String password, String landing) {
        AppShell.perform("type:#username=" + user);
        AppShell.perform("type:#password=" + password);
        AppShell.perform("tap:#signOn");
        AppShell.perform("tap:More");
        AppShell.perform("tap:" + landing);
    }

    /**
     * Reads the standard message view of the latest dialog; this fails if no dialog has been
     * shown.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theWelcomeEnrolsWithTheOnePhoneAndEmail() {
        open("demo", "password1", "Send Money");
        assertEquals("You are enrolled. You can now send and receive money.", message());
    }

    @Test
    public void aUserWithSeveralPhonesPicksOneAndIsEnrolled() {
        open("payer", "password3", "Send Money");
        assertEquals("zelleprime.picklist", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "(555) 123 - 4567"));

        // The option's tap text has a leading 1 before the formatted number.
        AppShell.perform("tap:1(555) 765 - 4321");
        assertEquals("zelleprime.welcome", AppShell.path());
        assertEquals("You are enrolled. You can now send and receive money.", message());
    }

    @Test
    public void theProfileEnrolsAndUpdatesWithTheServicesMessages() {
        open("payer", "password3", "Send Money");
        // Leaves the pick-list without choosing, so payer is still not enrolled when the profile's
        // update is tried.
        AppShell.perform("back");
        AppShell.perform("tap:Profile");
        AppShell.perform("type:#zelle_phone=(555) 222-3333");
        AppShell.perform("type:#zelle_email=demo@example.com");
        AppShell.perform("tap:#zelle_update");
        assertEquals("You are not enrolled yet.", message());

        AppShell.perform("back");
        AppShell.perform("tap:#zelle_enroll");
        assertEquals("You are enrolled. You can now send and receive money.", message());

        AppShell.perform("back");
        AppShell.perform("type:#zelle_email=new@example.com");
        AppShell.perform("tap:#zelle_update");
        // After enrolling, the same update is accepted with the profile message.
        assertEquals("Your profile was updated.", message());
    }

    @Test
    public void theDashboardLandingShowsTheServersPageAndBackRefreshesTheAccountsAndLeaves() {
        // The flag is set on the server before the relaunch, so the new launch sees it.
        server.configure("mbank.zelleprime.enrolled", "true");
        AppShell.perform("launch");
        open("demo", "password1", "P2P Dashboard");
        assertEquals("zelleprime.dashboard", AppShell.path());
        WebView page = AppShell.current().findViewById(R.id.webView);
        // The page is loaded into the WebView as data and read back through its shadow. The html
        // string is passed as the assertion message, so a failure prints the page.
        String html = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("You are not enrolled yet."));
        assertTrue(html, html.contains("Everyday Checking ****1001 $2,450.75"));

        AppShell.perform("back");
        assertTrue(AppShell.current() instanceof TabHostActivity);
        // Leaving the dashboard sets the accounts-refresh flag in FeatureFlags and returns to the
        // tabbed main screen.
        assertTrue(FeatureFlags.getInstance().getBoolean("mbank.refresh.accounts.event", false));
    }
}
