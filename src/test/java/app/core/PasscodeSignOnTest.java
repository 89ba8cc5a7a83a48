/*
 * Checks sign-on with a passcode. AppShell.enablePasscode prepares the server so that launching
 * opens the passcode screen. The code 1234 signs on, creates a session token and opens the main
 * screen. A wrong code shows an error dialog, then clears the entry and stays on the passcode
 * screen.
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasscodeSignOnTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        // Runs before each test's launch, so the launch lands on the passcode screen.
        AppShell.enablePasscode(server);
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void seededPasscodeSignsOn() {
        AppShell.launch();
        assertEquals("authentication.passcode.target", AppShell.path());

        // Typing the four digits is enough to submit; no sign-on button is tapped.
        AppShell.perform("type:#passcodeInput=1234");

        assertNotNull(DigitalSession.getInstance().getToken());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("activity.main", AppShell.path());
    }

    @Test
    public void wrongPasscodeShowsTheErrorAndClearsTheEntry() {
        AppShell.launch();

        AppShell.perform("type:#passcodeInput=9999");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The passcode you entered is incorrect.", message.getText().toString());

        // Closing the error hands control back to the passcode screen.
        AppShell.perform("tap:OK");
        SecureTextView passcode = AppShell.current().findViewById(R.id.passcodeInput);
        // The entry is emptied and left enabled for another try, and the path is unchanged.
        assertEquals("", passcode.getValue());
        assertTrue(passcode.isEnabled());
        assertEquals("authentication.passcode.target", AppShell.path());
    }
}
