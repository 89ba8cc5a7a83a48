/*
 * Exercises the Fingerprint switch on the Quick Access screen. One test turns fingerprint sign-on
 * on and then off, and checks across relaunches that FingerprintSettingManager and the
 * FINGERPRINT_PROCESS value in AmountStore follow it. The other checks that while passcode is on,
 * a tap brings a warning dialog and leaves fingerprint off. Each test starts the server itself, so
 * tearDown relies on every test having assigned it.
 */
package app.core;

import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickAccessFingerprintTest {
    private StandInServer server;

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    /**
     * Signs on with the demo credentials and walks to More then Quick Access, so the sign-on
     * screen must be current when it is called.
     */
    private static void openQuickAccess() {
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Quick Access"}) {
            AppShell.perform(step);
        }
    }

    @Test
    public void fingerprintSignOnIsTurnedOnWithTheDeviceKeyAndOff() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        openQuickAccess();
        AppShell.perform("tap:Fingerprint");
        // Ok confirms the fingerprint prompt, after which both the switch and the stored setting
        // must read on.
        AppShell.perform("tap:Ok");

        assertTrue(((Switch) AppShell.current().findViewById(R.id.fingerprintToogleView)).isChecked());
        assertTrue(new FingerprintSettingManager().isEnabledByUser());
        AppShell.closeAll();
        // Relaunching returns to sign-on, where the launch fills FINGERPRINT_PROCESS.
        AppShell.launch();
        // The server offers the device step: it holds this device's key.
        assertNotNull(AmountStore.getValue(SignOnFragment.FINGERPRINT_PROCESS));

        openQuickAccess();
        // A second tap turns fingerprint off without a confirmation step.
        AppShell.perform("tap:Fingerprint");

        assertFalse(new FingerprintSettingManager().isEnabledByUser());
        AppShell.closeAll();
        // The store keeps a screen's values until they are replaced: drop the last launch's.
        AmountStore.putValue(SignOnFragment.FINGERPRINT_PROCESS, null);
        AppShell.launch();
        // With the old value dropped and fingerprint off, the fresh launch leaves
        // FINGERPRINT_PROCESS unset.
        assertNull(AmountStore.getValue(SignOnFragment.FINGERPRINT_PROCESS));
    }

    @Test
    public void fingerprintIsRefusedWhilePasscodeIsOn() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
        AppShell.enablePasscode(server);
        AppShell.perform("tap:More");
        AppShell.perform("tap:Quick Access");
        AppShell.perform("tap:Fingerprint");

        // The refusal comes as a dialog, so its text is read from the platform message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Enabling Fingerprint sign on will disable Passcode authentication.", message.getText().toString());
        assertFalse(new FingerprintSettingManager().isEnabledByUser());
    }
}
