/*
 * Pays a credit card from a checking account. setUp signs on and goes through More, Pay a Card and
 * Rewards Card to the payment form, asserting each path on the way so a failure shows which step
 * broke. One test pays the preset amount and checks both balances afterwards; the other enters an
 * amount larger than the checking balance.
 */
package app.core;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PayCardTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Pay a Card");
        assertEquals("paycard.select.card", AppShell.path());
        AppShell.perform("tap:Rewards Card");
        assertEquals("paycard.form", AppShell.path());
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void payingTheCardsBalanceMovesItFromTheCheckingAccount() {
        // Picks the preset amount offered on the form, which the confirmation below shows as
        // $800.00.
        AppShell.perform("tap:#paycard_amount_selection");
        AppShell.perform("tap:#paycard_continue");
        assertEquals("paycard.approve", AppShell.path());
        AppShell.perform("tap:#paycard_approve");
        assertNotNull(AppShell.find(AppShell.topWindow(),
                "Your payment was successfully scheduled\nPayment of $800.00 from Everyday Checking to Rewards Card"));
        AppShell.perform("tap:Close");
        // Three backs leave the payment flow for the More list, where Pay a Card is opened again
        // to show the card at $5,000.00.
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("tap:Pay a Card");
        assertNotNull(AppShell.find(AppShell.topWindow(), "$5,000.00"));
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("tap:Accounts");
        // Checking now shows $1,650.75: $2,450.75 − $800.00.
        assertNotNull(AppShell.find(AppShell.topWindow(), "$1,650.75"));
    }

    @Test
    public void anAmountAboveTheFromAccountsBalanceIsRefused() {
        // 2500 is more than the checking balance. The refusal appears only after approving, not
        // after continuing.
        AppShell.perform("type:#paycard_amount=2500");
        AppShell.perform("tap:#paycard_continue");
        AppShell.perform("tap:#paycard_approve");
        assertNotNull(AppShell.find(AppShell.topWindow(), "The amount is more than the available balance of Everyday Checking."));
    }
}
