/*
 * Drives the device validation screens. setUp signs on and opens Validate Device, so every test
 * starts on the accounts list. A test picks an account, answers its challenge and reads the result
 * from the newest dialog and the navigation path. A checking account asks for a PIN. A card asks
 * for a three-digit CVV. With the server stopped, the user stays on the list with a dialog
 * showing.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceValidationTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Validate Device"}) {
            AppShell.perform(step);
        }
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void theAccountPinValidatesTheDevice() {
        // path names the current navigation target, used here to tell the accounts list from the
        // challenge.
        assertEquals("authentication.device.validation.accounts", AppShell.path());

        AppShell.perform("tap:Everyday Checking");
        assertEquals("authentication.device.validation.challenge", AppShell.path());
        assertEquals("ENTER ACCOUNT PIN NUMBER", text(R.id.challengeTitle));
        // The correct PIN, followed by Continue, leads to the validated dialog.
        AppShell.perform("type:#challengeInput=1234");
        AppShell.perform("tap:#challengeContinue");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your device is validated.", message.getText().toString());
        AppShell.perform("tap:OK");
        // OK on the success dialog returns to the accounts list.
        assertEquals("authentication.device.validation.accounts", AppShell.path());
    }

    @Test
    public void aCardAsksForItsCvvOfThreeDigitsAndAWrongOneIsRefused() {
        AppShell.perform("tap:Rewards Card");
        assertEquals("ENTER ACCOUNT CVV NUMBER", text(R.id.challengeTitle));
        // Two digits leave Continue disabled; three digits, "999", enable it.
        AppShell.perform("type:#challengeInput=12");
        assertFalse(AppShell.current().findViewById(R.id.challengeContinue).isEnabled());
        AppShell.perform("type:#challengeInput=999");
        assertTrue(AppShell.current().findViewById(R.id.challengeContinue).isEnabled());
        AppShell.perform("tap:#challengeContinue");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The CVV you entered is incorrect.", message.getText().toString());
        // After the wrong-CVV dialog the screen stays on the challenge and the input is emptied
        // for a new try.
        AppShell.perform("tap:OK");
        assertEquals("authentication.device.validation.challenge", AppShell.path());
        assertEquals("", text(R.id.challengeInput));
    }

    @Test
    public void anEndedSessionIsShownAndStartsNoValidation() {
        // The server is stopped after sign-on, so the request made by picking an account gets no
        // answer.
        server.stop();
        AppShell.perform("tap:Everyday Checking");

        assertEquals("authentication.device.validation.accounts", AppShell.path());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Text of a view in the current activity; fails with ClassCastException if the id is not a
     * TextView.
     */
    private static String text(int id) {
        return ((TextView) AppShell.current().findViewById(id)).getText().toString();
    }
}
