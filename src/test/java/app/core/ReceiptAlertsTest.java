/*
 * Checks the receipts alerts screen, reached through More, Receipts and Alerts after signing on.
 * setUp clears the saved receipts authentication through DigitalReceiptsTest so each run signs in
 * again, and tearDown releases the receipts SDK singleton before stopping the server.
 */
package app.core;

import com.priverio.core.SensibillSDK;
import com.priverio.ui.notification.NotificationAlertsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReceiptAlertsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        DigitalReceiptsTest.forgetReceiptsAuthentication();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        // Released so that the next test starts the SDK from scratch.
        SensibillSDK.INSTANCE.release();
        server.stop();
    }

    @Test
    public void anAlertListsItsReceipts() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        AppShell.perform("tap:Alerts");
        assertEquals(NotificationAlertsActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Reminders due (1)"));

        // Opening one alert group narrows the list to its own receipts: the cafe appears, while
        // the grocery receipt and the reminders header do not.
        AppShell.perform("tap:Possible duplicates (2)");
        assertNotNull(AppShell.find(AppShell.topWindow(), "Harbour Cafe"));
        assertNull(AppShell.find(AppShell.topWindow(), "Corner Grocery"));
        assertNull(AppShell.find(AppShell.topWindow(), "Reminders due (1)"));
    }
}
