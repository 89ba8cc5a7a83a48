/*
 * Drives the transfer screens end to end through AppShell against a local server that is started
 * before each test and stopped after it. Each test taps through the UI by label with
 * AppShell.perform, then checks what the top window shows, the current activity or
 * AppShell.path(). The balances asserted assume every test starts from the same seeded accounts:
 * the figures imply Everyday Checking starts at $2,450.75 and High Yield Savings at $10,320.00.
 */
package app.core;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // The server is started first so it is up before the app launches and signs on; tearDown
        // stops it only after every window is closed.
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static void shows(String text) {
        // The expected text doubles as the failure message, so a missing label is named in the
        // report.
        assertNotNull(text, AppShell.find(AppShell.topWindow(), text));
    }

    private static String today() {
        // Locale.US keeps the digits and separators in line with the English review text, whatever
        // the machine's default locale.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    /** Fills the transfer form from Everyday Checking to High Yield Savings and continues. */
    private static void transfer(String amount) {
        AppShell.perform("tap:Transfers");
        AppShell.perform("tap:From");
        AppShell.perform("tap:Everyday Checking");
        AppShell.perform("tap:To");
        AppShell.perform("tap:High Yield Savings");
        AppShell.perform("tap:Amount");
        AppShell.perform("type:#amount=" + amount);
        AppShell.perform("tap:Done");
        // Stops at Continue, before Accept, so each caller can check the review step or the
        // server's refusal first.
        AppShell.perform("tap:Continue");
    }

    @Test
    public void anApprovedTransferMovesTheAmountBetweenTheAccounts() {
        transfer("25");
        assertEquals("transfer.approve", AppShell.path());
        WebView review = AppShell.current().findViewById(R.id.message_view);
        // The review is HTML loaded into a WebView, so its markup is read back from the shadow's
        // last loadDataWithBaseURL call rather than found as a view.
        assertEquals("<p>Transfer $25.00 from Everyday Checking to High Yield Savings on " + today() + ".</p>",
                Shadows.shadowOf(review).getLastLoadDataWithBaseURL().data);

        AppShell.perform("tap:Accept");
        // Accept submits the transfer and No Thanks dismisses the prompt that follows, leaving the
        // confirmation with its reference number.
        AppShell.perform("tap:No Thanks");
        shows("Transfer $25.00 from Everyday Checking to High Yield Savings on "
                + today() + " Ref # TR1001");
        AppShell.perform("tap:OK");
        AppShell.perform("tap:Accounts");
        // $2,450.75 − $25.00 leaves $2,425.75 in checking, and savings ends at $10,345.00.
        shows("$2,425.75");
        shows("$10,345.00");
    }

    @Test
    public void thePickersOpenInTheirTransferScreensAndMarkTheAccountChosenSoFar() {
        AppShell.perform("tap:Transfers");
        AppShell.perform("tap:From");
        assertTrue(AppShell.current() instanceof AccountSelectionActivity);
        AppShell.perform("tap:High Yield Savings");
        AppShell.perform("tap:From");
        // Reopening From after picking High Yield Savings must show that row activated and the
        // other not, so the picker reflects the current choice.
        assertTrue(AppShell.find(AppShell.topWindow(), "High Yield Savings").isActivated());
        assertFalse(AppShell.find(AppShell.topWindow(), "Everyday Checking").isActivated());
        AppShell.perform("tap:Everyday Checking");
        AppShell.perform("tap:To");
        // The To side uses its own picker activity; choosing there returns to the tab host with
        // both accounts filled in.
        assertTrue(AppShell.current() instanceof ToAccountSelectionActivity);
        AppShell.perform("tap:High Yield Savings");
        assertTrue(AppShell.current() instanceof TabHostActivity);
        shows("Everyday Checking");
        shows("High Yield Savings");
    }

    @Test
    public void theServerRefusesAZeroAmountAndOneAboveTheAvailableBalance() {
        transfer("0");
        shows("Enter an amount greater than zero.");
        // Dismissing the error leaves the form filled, so only the amount is retyped.
        AppShell.perform("tap:OK");

        AppShell.perform("tap:Amount");
        // One cent above the $2,450.75 that the first test's balances imply for checking, so the
        // smallest overage is refused.
        AppShell.perform("type:#amount=2450.76");
        AppShell.perform("tap:Done");
        AppShell.perform("tap:Continue");
        shows("The amount is more than the available balance of Everyday Checking.");
        // A refusal keeps the user on the tab host rather than moving on to the review.
        assertTrue(AppShell.current() instanceof TabHostActivity);
    }

    @Test
    public void aScheduledTransferIsListedOpensItsDetailAndIsCanceled() {
        AppShell.perform("tap:Transfers");
        AppShell.perform("tap:From");
        AppShell.perform("tap:Everyday Checking");
        AppShell.perform("tap:To");
        AppShell.perform("tap:High Yield Savings");
        AppShell.perform("tap:Amount");
        AppShell.perform("type:#amount=100");
        AppShell.perform("tap:Done");
        AppShell.perform("tap:Send On");
        // A far-future Send On date makes the transfer scheduled rather than immediate.
        AppShell.perform("type:#date=12/24/2099");
        AppShell.perform("tap:Done");
        AppShell.perform("tap:Continue");
        AppShell.perform("tap:Accept");
        AppShell.perform("tap:No Thanks");
        AppShell.perform("tap:OK");

        AppShell.perform("tap:More");
        AppShell.perform("tap:Transfer Activity");
        shows("Scheduled");
        shows("Recent");
        // A scheduled row seeded by the server, listed beside the new one; rows read as account,
        // amount and date.
        shows("High Yield Savings $200.00 11/25/2026");
        AppShell.perform("tap:High Yield Savings $100.00 12/24/2099");
        assertEquals("transfer.detail", AppShell.path());
        shows("scheduled");

        AppShell.perform("tap:Cancel Transfer");
        shows("Your transfer was successfully canceled.");
        AppShell.perform("tap:OK");
        assertEquals("transfer.activity", AppShell.path());
        assertNull(AppShell.find(AppShell.topWindow(), "High Yield Savings $100.00 12/24/2099"));
    }

    @Test
    public void aLargeTransferAsksToSignOnAgainThenIsApproved() {
        transfer("1500");
        AppShell.perform("tap:Accept");
        // A $1,500 amount sends Accept to the step-up sign-on path instead of the confirmation.
        assertEquals("authentication.stepup.signon.target", AppShell.path());
        String firstToken = DigitalSession.getInstance().getToken();

        AppShell.signOn();
        // The session token must change on signing on again, so the step-up gives a new session
        // rather than reusing the old one.
        assertTrue(!firstToken.equals(DigitalSession.getInstance().getToken()));
        AppShell.perform("tap:No Thanks");
        shows("Transfer $1,500.00 from Everyday Checking to High Yield Savings on "
                + today() + " Ref # TR1001");
        AppShell.perform("tap:OK");
        AppShell.perform("tap:Accounts");
        // $2,450.75 − $1,500.00 = $950.75, from the same starting balance as the first test.
        shows("$950.75");
    }
}
