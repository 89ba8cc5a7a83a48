/*
 * Covers bill pay payees. "demo" is already enrolled: the test lists the payees, opens one payee's
 * activity and adds a new payee. "payer" must enrol first, either with one account or, with
 * multiselect on, with several accounts. The server's stored enrolment is then checked through
 * PayeeService.
 */
package app.core;

import com.google.gson.Gson;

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

    /**
     * Signs on through the form shown after launch.
     */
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
        // Each activity row shows the date, amount and status separated by two spaces.
        assertNotNull(AppShell.find(AppShell.topWindow(), "2026-11-20  $84.12  Paid"));

        AppShell.perform("back");
        AppShell.perform("tap:ADD");
        assertEquals("payee.add.findMerchant", AppShell.path());
        AppShell.perform("type:#payee_name=Gas Co");
        AppShell.perform("type:#payee_account=GAS-1");
        AppShell.perform("tap:#payee_add");
        // Adding the payee returns to the main screen, where the new payee is listed.
        assertEquals("activity.main", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Gas Co"));
    }

    @Test
    public void aUserWhoIsNotEnrolledEnrolsAndThenSeesThePayees() {
        signOn("payer", "password3");
        AppShell.perform("tap:Bill Pay");
        assertEquals(BillPayEnrollment.ENROLL_FLOW_NAME, AppShell.path());

        AppShell.perform("tap:Enroll");
        assertEquals(BillPayEnrollment.SINGLE_ACCOUNT_SCREEN, AppShell.path());
        // On the single-account screen one tap enrols the user and returns to the main screen with
        // the payees.
        AppShell.perform("tap:Utilities Checking");
        assertEquals("activity.main", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Metro Water"));
    }

    @Test
    public void withMultiselectOnAUserEnrolsWithTheAccountsChosen() throws IOException {
        // The flag is set on the server, then the app is closed and launched again so that it
        // picks the flag up.
        server.configure(BillPayEnrollment.MULTISELECT_ENABLED_FLAG, "true");
        AppShell.closeAll();
        AppShell.launch();
        signOn("payer", "password3");
        AppShell.perform("tap:Bill Pay");
        AppShell.perform("tap:Enroll");
        assertEquals(BillPayEnrollment.MULTIPLE_ACCOUNT_SCREEN, AppShell.path());
        AppShell.perform("tap:Household Checking");
        AppShell.perform("tap:Utilities Checking");
        AppShell.perform("tap:Continue");

        assertEquals("activity.main", AppShell.path());
        // Reads the enrolment back from the server synchronously through the API. The account ids
        // are compared as Gson's JSON text, so both ids and their order must match.
        PayeeService.Enrollment enrollment = new PayeeService().getApi().getEnrollment(AppUtils.getOrgCode()).execute().body();
        assertEquals("[\"chk-4001\",\"chk-4002\"]", new Gson().toJsonTree(enrollment).getAsJsonObject().get("accountIds").toString());
    }
}
