/*
 * Tests the email-account screens reached from Receipts, against the test server. Before each test
 * the receipts authentication is reset through DigitalReceiptsTest. The tests list the seeded
 * accounts and convert a non-receipt email into a receipt that then appears in the receipts list.
 * They also add a new account through the provider sign-in flow and check that an address already
 * present is refused. signInToProvider goes up to starting the sync, and each caller checks the
 * dialog that follows.
 */
package app.core;

import com.priverio.core.SensibillSDK;
import com.priverio.ui.email.AccountDetailActivity;
import com.priverio.ui.email.EmailReceiptPreviewActivity;
import com.priverio.ui.email.InboxSyncActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EmailAccountsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        DigitalReceiptsTest.forgetReceiptsAuthentication();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        // Releases the SDK started by opening Receipts so the next test starts it afresh.
        SensibillSDK.INSTANCE.release();
        server.stop();
    }

    @Test
    public void theReceiptServersEmailAccountsAreListedAndOneOpens() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        AppShell.perform("tap:Email accounts");
        // assertEquals on the class itself, so a subclass of the expected activity would fail the
        // check.
        assertEquals(InboxSyncActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Personal"));

        // An account is chosen by tapping its address text.
        AppShell.perform("tap:dana.demo@example.com");
        assertEquals(AccountDetailActivity.class, AppShell.current().getClass());
    }

    @Test
    public void aNonReceiptEmailIsConvertedIntoAReceipt() {
        AppShell.launch();
        AppShell.perform("type:#username=demo");
        AppShell.perform("type:#password=password1");
        AppShell.perform("tap:#signOn");
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        AppShell.perform("tap:Email accounts");
        AppShell.perform("tap:dana.demo@example.com");
        // The account's email list must show City Library before the conversion.
        assertNotNull(AppShell.find(AppShell.topWindow(), "City Library"));

        AppShell.perform("tap:Book Nook");
        AppShell.perform("tap:Preview");
        assertEquals(EmailReceiptPreviewActivity.class, AppShell.current().getClass());
        AppShell.perform("tap:Convert to receipt");
        assertEquals(AccountDetailActivity.class, AppShell.current().getClass());
        // After conversion Book Nook leaves the account's email list while City Library remains.
        assertNull(AppShell.find(AppShell.topWindow(), "Book Nook"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "City Library"));

        // Four back steps unwind to the screen where Receipts can be tapped again.
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("tap:Receipts");
        RecyclerView receipts = (RecyclerView) AppShell.find(AppShell.topWindow(), "#rv");
        // The converted receipt is expected at the end of the list. Scrolling to the last position
        // and idling the main looper lets the RecyclerView bind that row before it is searched.
        receipts.scrollToPosition(receipts.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        assertNotNull(AppShell.find(AppShell.topWindow(), "Book Nook"));
        // The receipt's amount must also be shown, here as 27.40.
        assertNotNull(AppShell.find(AppShell.topWindow(), "27.40"));
    }

    /**
     * Takes the add-account path: provider, email address, permission, folder choice Business,
     * then start sync.
     */
    private static void signInToProvider(String address) {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        AppShell.perform("tap:Email accounts");
        AppShell.perform("tap:Add an email account");
        AppShell.perform("tap:#providerImage");
        AppShell.perform("type:#etOauthEmail=" + address);
        AppShell.perform("tap:Allow");
        AppShell.perform("tap:Business");
        AppShell.perform("tap:#btnStartSync");
    }

    @Test
    public void anAddedEmailAccountIsListed() {
        signInToProvider("sam.demo@example.com");
        // A new address ends in the success dialog; OK then shows it and its Business folder on
        // the inbox sync list.
        assertNotNull(AppShell.find(AppShell.topWindow(), "Setup successful"));

        AppShell.perform("tap:OK");
        assertEquals(InboxSyncActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "sam.demo@example.com"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "Business"));
    }

    @Test
    public void anAddressAlreadyAddedIsRefused() {
        signInToProvider("dana.demo@example.com");
        // The seeded address is refused with the already-exists message.
        assertNotNull(AppShell.find(AppShell.topWindow(), "This email account already exists"));

        // GO BACK returns to the inbox sync screen, where the add-account entry is still offered.
        AppShell.perform("tap:GO BACK");
        assertEquals(InboxSyncActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Add an email account"));
    }
}
