package app.core;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        AppShell.perform("type:#username=demo");
        AppShell.perform("type:#password=password1");
        AppShell.perform("tap:#signOn");
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void accountsTabListsTheSeededAccountsWithNumbersAndBalances() {
        AppShell.perform("tap:Accounts");

        assertNotNull(AppShell.find(AppShell.topWindow(), "Everyday Checking"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "****1001"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "$2,450.75"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "High Yield Savings"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "$10,320.00"));
    }

    @Test
    public void anAccountsLinkedAccountsAreListedViewedDeletedAndAdded() {
        AppShell.perform("tap:Accounts");
        AppShell.perform("tap:Everyday Checking");
        assertEquals("acctmgmt.externalAccounts", AppShell.path());

        AppShell.perform("tap:Other Bank Savings*");
        assertEquals("acctmgmt.externalAccountDetail", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Other Bank"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "011000015"));

        AppShell.perform("tap:Delete");
        AppShell.perform("tap:Yes");

        assertEquals("acctmgmt.externalAccounts", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your account was successfully deleted."));
        AppShell.perform("tap:OK");
        assertNull(AppShell.find(AppShell.topWindow(), "Other Bank Savings*"));

        AppShell.perform("tap:Add");
        AppShell.perform("type:#ext_name=Dana Demo");
        AppShell.perform("type:#ext_fi=Credit Union");
        AppShell.perform("type:#ext_number=5566778899");
        AppShell.perform("type:#ext_routing=021000021");
        AppShell.perform("tap:#add_account");

        assertEquals("acctmgmt.externalAccounts", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your account was successfully added."));
        AppShell.perform("tap:OK");
        assertNotNull(AppShell.find(AppShell.topWindow(), "Credit Union Account*"));
    }

    @Test
    public void openAnAccountShowsTheServedAccountOpeningPage() {
        AppShell.perform("tap:More");
        AppShell.perform("tap:Open an Account");

        assertEquals("accountopening.landing", AppShell.path());
        WebView page = AppShell.current().findViewById(R.id.account_opening_web);
        assertEquals(server.url() + "accountopening/apply", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
