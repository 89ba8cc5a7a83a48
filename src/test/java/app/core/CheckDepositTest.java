/*
 * Covers check deposit limits in two ways. The first goes end to end against the test server
 * started before each test. The second calls DepositValidator directly. The flow test signs on and
 * enters an amount. With 3000 it is refused with a limit dialog. With 200 and a gallery image for
 * each side the deposit is made. After that it expects the image screen and a new balance on the
 * accounts list. The unit test builds a CheckDepositLimit by hand to show how the single limit and
 * the rest of the daily limit combine.
 */
package app.core;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.mbank.account.model.CheckDepositLimit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckDepositTest {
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
    public void aCheckOverTheAccountsLimitIsRefusedAndOneWithinIsDepositedIntoTheAccount() {
        // One classpath image serves as both the front and the back of the check.
        String check = CheckDepositTest.class.getResource("/receipt.png").getPath();
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Deposits");

        AppShell.perform("type:#deposit_amount=3000");
        AppShell.perform("tap:Deposit To");
        // path reports the current navigation target; choosing an account on checkdeposit.limit is
        // what runs the limit check.
        assertEquals("checkdeposit.limit", AppShell.path());
        AppShell.perform("tap:Everyday Checking");
        // The error dialog is a fragment, found by its tag in the activity's support fragment
        // manager.
        assertNotNull(((FragmentActivity) AppShell.current()).getSupportFragmentManager().findFragmentByTag("checkdeposit.error.dialog"));
        assertNotNull(AppShell.find(AppShell.topWindow(),
                "The amount $3,000.00 is over your single deposit limit. You can deposit up to $2,500.00."));
        AppShell.perform("tap:OK");
        // Dismissing the dialog and going back returns to amount entry so a second, smaller amount
        // can be typed.
        AppShell.perform("back");

        AppShell.perform("type:#deposit_amount=200");
        AppShell.perform("tap:Deposit To");
        AppShell.perform("tap:Everyday Checking");
        assertEquals("deposits", AppShell.path());
        AppShell.perform("tap:#deposit_front");
        AppShell.perform("gallery:" + check);
        AppShell.perform("tap:#deposit_back");
        AppShell.perform("gallery:" + check);
        AppShell.perform("tap:#deposit_submit");
        // No Thanks declines a prompt shown after submit, and only then does the received message
        // appear.
        AppShell.perform("tap:No Thanks");
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your deposit of $200.00 to Everyday Checking was received."));
        AppShell.perform("tap:OK");
        assertEquals("checkdeposit.image", AppShell.path());
        assertNotNull(((ImageView) AppShell.find(AppShell.topWindow(), "#check_image")).getDrawable());

        // Back from the check image returns to the received message, and a second back leaves the
        // deposit flow.
        AppShell.perform("back");
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your deposit of $200.00 to Everyday Checking was received."));
        AppShell.perform("back");
        AppShell.perform("tap:Accounts");
        // The accounts list must show the balance that includes the 200.00 deposit.
        assertNotNull(AppShell.find(AppShell.topWindow(), "$2,650.75"));
    }

    @Test
    public void whatIsLeftOfTheDailyLimitCountsAfterTheSingleLimit() {
        CheckDepositLimit limit = new CheckDepositLimit();
        limit.setSingleLimit("2500");
        limit.setDailyAmountLimit("5000");
        limit.setDailyAmountLimitUsed("4000");
        DepositValidator validator = new DepositValidator();
        // The daily limit of 5000 with 4000 used leaves 1000, which is below the single limit of
        // 2500. So 1000.0 passes and 1000.01 is over.
        assertFalse(validator.isOverLimit(limit, 1000.0, 0.0));
        assertTrue(validator.isOverLimit(limit, 1000.01, 0.0));
        // For 1500 the message names the daily limit and offers the 1000.00 that remains, not the
        // single limit.
        assertEquals("The amount $1,500.00 is over your daily deposit limit. You can deposit up to $1,000.00.",
                validator.getLimitErrorMessage(limit, 1500.0));
        // A limit with no values set counts as no limit at all, so even 1,000,000 is not over.
        assertFalse(validator.isOverLimit(new CheckDepositLimit(), 1000000.0, 0.0));
    }
}
