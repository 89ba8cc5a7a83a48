/*
 * Robolectric tests of the step-up token that follows sign-on for the "token" user, against a
 * fresh StandInServer. signOnAsTokenUser leads to the token screen without a session token; each
 * test then types a token and continues, and checks the session, the current path and, for a wrong
 * token, the dialog and the cleared field.
 */
package app.core;

import android.widget.EditText;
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
public class StepUpSignOnTest {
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

    /**
     * The token user's password sign-on stops at the step-up token screen instead of the main
     * screen.
     */
    private static void signOnAsTokenUser() {
        AppShell.launch();
        AppShell.perform("type:#username=token");
        AppShell.perform("type:#password=password2");
        AppShell.perform("tap:#signOn");
    }

    @Test
    public void theTokenStepSignsOnAndOpensTheMainScreen() {
        signOnAsTokenUser();
        assertEquals("authentication.stepup.token.target", AppShell.path());
        // No session token exists until the token step succeeds.
        assertNull(DigitalSession.getInstance().getToken());

        AppShell.perform("type:#token=123456");
        AppShell.perform("tap:#toolbar_continue");

        // A correct token creates the session token, logs the session manager in and opens
        // activity.main.
        assertNotNull(DigitalSession.getInstance().getToken());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("activity.main", AppShell.path());
    }

    @Test
    public void aWrongTokenShowsTheServersMessageAndClearsTheEntry() {
        signOnAsTokenUser();

        AppShell.perform("type:#token=000000");
        AppShell.perform("tap:#toolbar_continue");

        assertEquals("The token you entered is incorrect.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        AppShell.perform("tap:OK");
        // After OK on the error dialog the token field is empty, no session exists, and the token
        // screen stays open.
        assertEquals("", ((EditText) AppShell.current().findViewById(R.id.token)).getText().toString());
        assertNull(DigitalSession.getInstance().getToken());
        assertEquals("authentication.stepup.token.target", AppShell.path());
    }
}
