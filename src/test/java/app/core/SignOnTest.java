/*
 * Robolectric tests of user-ID sign-on and of the prominent disclosure shown before it, each
 * against a fresh StandInServer. Sign-on is driven by typing into the username and password fields
 * and tapping sign on, then checked through the session token, the session manager and the current
 * path. The disclosure tests turn on its feature flag before launch and check whether an accepted
 * version is stored and where the app lands.
 */
package app.core;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignOnTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // Only the server is started here; each test launches the app itself so the disclosure
        // flag can be set first.
        server = AppShell.serve();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void userIdAndPasswordSignOnOpensTheMainScreen() {
        AppShell.launch();
        AppShell.perform("type:#username=demo");
        AppShell.perform("type:#password=password1");
        AppShell.perform("tap:#signOn");

        assertNotNull(DigitalSession.getInstance().getToken());
        // A good sign-on sets a session token, opens activity.main and marks the session manager
        // logged in.
        assertEquals("activity.main", AppShell.path());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        AppShell.launch();
        AppShell.perform("type:#username=demo");
        AppShell.perform("type:#password=wrong");
        AppShell.perform("tap:#signOn");

        assertNull(DigitalSession.getInstance().getToken());
        // A wrong password leaves no session token and shows the server's message in a dialog.
        assertEquals("The user ID or password you entered is incorrect.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void acceptingTheDisclosureStoresItsVersionAndGoesOnToSignOn() {
        // Set before launch, so the app opens on the disclosure instead of the sign-on screen.
        FeatureFlags.getInstance().setFlag(ProminentDisclosureFragment.DISCLOSURE_ENABLED_KEY, true);
        AppShell.launch();
        assertEquals(ProminentDisclosureFragment.DISCLOSURE_TARGET, AppShell.path());

        AppShell.perform("tap:Accept");

        // Accepting stores version 1.0 and goes on to sign-on, whose username field must be
        // present.
        assertEquals("1.0", ProminentDisclosureFragment.getAcceptedDisclosureVersion());
        assertEquals("authentication.signon.target", AppShell.path());
        assertNotNull(AppShell.current().findViewById(R.id.username));
    }

    @Test
    public void decliningTheDisclosureKeepsAskingForIt() {
        FeatureFlags.getInstance().setFlag(ProminentDisclosureFragment.DISCLOSURE_ENABLED_KEY, true);
        AppShell.launch();

        AppShell.perform("tap:Cancel");

        // Declining stores no version, so a fresh launch after closing all activities opens the
        // disclosure again.
        assertNull(ProminentDisclosureFragment.getAcceptedDisclosureVersion());
        AppShell.closeAll();
        AppShell.launch();
        assertEquals(ProminentDisclosureFragment.DISCLOSURE_TARGET, AppShell.path());
    }
}
