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
public class PayeesTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
    }

    private static void signOn(String user, String password) {
        AppShell.perform("type:#username=" + user);
        AppShell.perform("type:#password=" + password);
        AppShell.perform("tap:#signOn");
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void billPayListsThePayeesOpensOnesActivityAndAddsOne() {
        signOn("demo", "password1");
        AppShell.perform("tap:Bill Pay");
        assertNotNull(AppShell.find(AppShell.topWindow(), "Metro Water"));

        AppShell.perform("tap:Electric");
        assertEquals("payee.activity.detail", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "ELC-20417"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "2026-11-20  $84.12  Paid"));

        AppShell.perform("back");
        AppShell.perform("tap:ADD");
        assertEquals("payee.add.findMerchant", AppShell.path());
        AppShell.perform("type:#payee_name=Gas Co");
        AppShell.perform("type:#payee_account=GAS-1");
        AppShell.perform("tap:#payee_add");
        assertEquals("activity.main", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Gas Co"));
    }

    @Test
    public void aUserWhoIsNotEnrolledEnrolsAndThenSeesThePayees() {
        signOn("payer", "password3");
        AppShell.perform("tap:Bill Pay");
        assertEquals(BillPayEnrollment.ENROLL_FLOW_NAME, AppShell.path());

        AppShell.perform("tap:Enroll");
        assertEquals("activity.main", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Metro Water"));
    }
}
