/*
 * Checks which wallet cards appear after sign-on and, separately, that the eligibility handlers
 * follow AppConfig flags. Only the server is started in setUp, because the second test calls the
 * handlers directly without launching the app.
 */
package app.core;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lanmetec.mbank.digital.receipts.ui.wallet.DigitalReceiptsEligibilityHandler;
import com.lanmetec.mbank.legacyextensions.ondot.ui.wallet.OndotEligibleHandler;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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
    public void theWalletShowsTheCardsTheUserIsEligibleFor() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Wallet");

        assertNotNull(AppShell.find(AppShell.topWindow(), "Card Control"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "Turn your cards on or off"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "Receipts"));
        // mbank.creditscore.enabled is off in the seeded configuration
        assertNull(AppShell.find(AppShell.topWindow(), "Credit Score"));
    }

    @Test
    public void eligibilityFollowsTheConfigurationAndTheUsersAccess() {
        AppConfig.getInstance().put("mbank.digitalreceipts.enabled", false);
        // Each handler is built after the flag is put and is passed null, so the digital receipts
        // answer flips from false to true with nothing else changed.
        assertFalse(new DigitalReceiptsEligibilityHandler().test(null));
        AppConfig.getInstance().put("mbank.digitalreceipts.enabled", true);
        assertTrue(new DigitalReceiptsEligibilityHandler().test(null));

        AppConfig.getInstance().put("mbank.creditscore.enabled", true);
        // the app carries the credit score service
        assertTrue(new CreditScoreEligibilityHandler().test(null));

        // This handler is expected to pass with no flag set in this test.
        assertTrue(new OndotEligibleHandler().test(null));
    }
}
