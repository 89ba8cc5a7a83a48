/*
 * Covers the passcode flow on Quick Access: creating one, signing on with it after a relaunch,
 * changing it, turning it off, and a turn-off made while the server is down. setUp signs on, taps
 * the Passcode switch and types the first entry 2468, so each test begins on the re-entry step. A
 * local perform helper reads the word launch as close-and-relaunch, letting one step list cross
 * app restarts.
 */
package app.core;

import android.widget.Switch;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickAccessPasscodeTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        // Only the first entry is typed here; each test supplies the re-entry itself.
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Quick Access", "tap:Passcode", "type:#newPasscode=2468"}) {
            AppShell.perform(step);
        }
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void passcodeIsCreatedSignsOnIsChangedAndTurnedOff() {
        // Re-entering 2468 creates the passcode, Change Passcode then takes 1357 twice, and the
        // relaunch must land on passcode sign-on.
        for (String step : new String[]{"type:#newPasscode=2468", "tap:OK", "tap:Change Passcode",
                "type:#newPasscode=1357", "type:#newPasscode=1357", "tap:OK", "launch"}) {
            perform(step);
        }
        assertEquals("authentication.passcode.target", AppShell.path());
        // Only the new passcode 1357 is typed, so reaching activity.main proves the change took
        // effect.
        AppShell.perform("type:#passcodeInput=1357");
        assertEquals("activity.main", AppShell.path());

        // Tapping Passcode again turns it off, and after the relaunch sign-on falls back to the
        // password screen.
        for (String step : new String[]{"tap:More", "tap:Quick Access", "tap:Passcode", "launch"}) {
            perform(step);
        }
        assertEquals("authentication.signon.target", AppShell.path());
    }

    @Test
    public void aTurnOffThatTheServerMissesLeavesThePasscodeOn() {
        for (String step : new String[]{"type:#newPasscode=2468", "tap:OK"}) {
            perform(step);
        }
        // With the server stopped the turn-off cannot reach it, and the switch must stay checked.
        server.stop();
        AppShell.perform("tap:Passcode");

        assertTrue(((Switch) AppShell.current().findViewById(R.id.passcodeToggleView)).isChecked());
    }

    @Test
    public void aDifferentReentryIsRefused() {
        // 1357 differs from the 2468 typed in setUp.
        AppShell.perform("type:#newPasscode=1357");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The passcodes you entered do not match. Please try again.", message.getText().toString());
        assertEquals("settings.passcode.reenter", AppShell.path());
    }

    /**
     * The word launch is not an AppShell step, so it is handled here; every other step passes
     * through unchanged.
     */
    private static void perform(String step) {
        if (step.equals("launch")) {
            AppShell.closeAll();
            AppShell.launch();
        } else {
            AppShell.perform(step);
        }
    }
}
