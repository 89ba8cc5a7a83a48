/*
 * Signs on and opens the debug drawer, then edits the passcode digit-count property. It checks
 * that AppConfig returns the edited value, that Reset brings back 4, and that the passcode
 * creation prompt uses the edited count.
 */
package app.core;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DebugDrawerTest {
    /**
     * Property key used both as the target of the typing step and for reading AppConfig.
     */
    private static final String DIGITS = "mbank.authentication.passcode.digit.count";
    /**
     * Set at the start of the only test, which tearDown relies on when it calls stop.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void anEditedPropertyIsWhatTheAppReadsAndResetPutsItBack() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Debug Drawer", "type:" + DIGITS + "=6"}) {
            AppShell.perform(step);
        }
        // The default of 0 would show up if the property were missing, so 6 here means the edit
        // reached AppConfig.
        assertEquals(6, AppConfig.getInstance().getInt(DIGITS, 0));
        assertFalse(AppShell.current().findViewById(R.id.button_bootstrap).isEnabled());

        AppShell.perform("tap:Reset");
        assertEquals(4, AppConfig.getInstance().getInt(DIGITS, 0));

        // The property is set to 6 again, then the drawer is left and passcode creation opened, so
        // the prompt reflects the edited count.
        for (String step : new String[]{"type:" + DIGITS + "=6", "back", "tap:Quick Access", "tap:Passcode"}) {
            AppShell.perform(step);
        }
        TextView prompt = AppShell.current().findViewById(R.id.passcodeCreationPrompt);
        assertEquals("Choose a passcode of 6 digits", prompt.getText().toString());
    }
}
