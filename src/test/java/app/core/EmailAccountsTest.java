package app.core;

import com.priverio.core.SensibillSDK;
import com.priverio.ui.email.AccountDetailActivity;
import com.priverio.ui.email.InboxSyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        SensibillSDK.INSTANCE.release();
        server.stop();
    }

    @Test
    public void theReceiptServersEmailAccountsAreListedAndOneOpens() {
        AppShell.launch();
        AppShell.perform("type:#username=demo");
        AppShell.perform("type:#password=password1");
        AppShell.perform("tap:#signOn");
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        AppShell.perform("tap:Email accounts");
        assertEquals(InboxSyncActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Personal"));

        AppShell.perform("tap:dana.demo@example.com");
        assertEquals(AccountDetailActivity.class, AppShell.current().getClass());
    }
}
