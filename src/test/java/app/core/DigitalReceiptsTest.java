/*
 * Tests the receipts feature. Opening Receipts after sign-on makes the bank's server issue a
 * token. The receipts SDK is started with that token, and the SDK's receipt notifications are
 * forwarded as app events. setUp resets the authentication helper's static state before each
 * launch, and tearDown releases the SDK. EmailAccountsTest reuses forgetReceiptsAuthentication for
 * the same reset.
 */
package app.core;

import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.digitalreceipts.service.DigitalReceiptsService;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.CoreState;
import com.priverio.core.DataEventType;
import com.priverio.core.SensibillCoreImpl;
import com.priverio.core.SensibillSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DigitalReceiptsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        forgetReceiptsAuthentication();
    }

    /**
     * The helper keeps its token and its service, made for the app of the first test, in static
     * fields: each test starts with none and the service of its own app.
     */
    static void forgetReceiptsAuthentication() throws ReflectiveOperationException {
        DigitalReceiptsAuthenticationHelper.setAuthenticationComplete(DigitalReceiptsAuthenticationHelper.instance, false);
        DigitalReceiptsAuthenticationHelper.instance.setAuthenticationToken(null);
        // The service field is private and static, so it is reached by reflection and written with
        // set(null, ...). A rename of the field makes this throw NoSuchFieldException.
        Field service = DigitalReceiptsAuthenticationHelper.class.getDeclaredField("digitalReceiptsService");
        service.setAccessible(true);
        // Points the helper at the service registered with PluginRegistry for this test's app.
        service.set(null, PluginRegistry.getInstance().getPlugin(DigitalReceiptsService.class));
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        SensibillSDK.INSTANCE.release();
        server.stop();
    }

    /** Signs on as the seeded user and opens the "More" list's receipts entry. */
    static void openReceipts() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
    }

    @Test
    public void receiptsEntryFetchesTheBanksTokenStartsTheSdkAndForwardsReceiptEvents() {
        openReceipts();
        // Back from the receipts screen must land on the digitalreceipts path with the ready
        // message shown.
        AppShell.perform("back");

        assertEquals("digitalreceipts", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Receipts are ready."));
        AuthenticationTokenEntity token = DigitalReceiptsAuthenticationHelper.instance.getAuthenticationToken();
        assertEquals(CoreState.STARTED, SensibillSDK.INSTANCE.getState());
        assertEquals("r-demo", SensibillSDK.INSTANCE.getUserIdentifier());
        // The SDK session must carry the same access token the helper received from the bank.
        assertEquals(token.getAccessToken(), SensibillSDK.INSTANCE.getSession().getAccessToken());

        final List<Object> events = new ArrayList<>();
        // Listens under the event name the app uses for receipt status, collecting each payload.
        EventManager.getInstance().addListener(events::add, "RECEIPT_STATUS_EVENT");
        ((SensibillCoreImpl) CoreDaggerWrapper.getComponent().sensibillCore()).notifyReceipt(DataEventType.STATUS_DELETED, "rc-1");
        // A deleted-status notification for "rc-1" must arrive as the pair of the receipt id and
        // 1.
        assertEquals(new Pair<>("rc-1", 1), events.get(0));
    }

    @Test
    public void aTokenTheBankRefusesLeavesReceiptsUnstarted() {
        // A wrong client secret makes the bank refuse the token, so the helper never completes.
        server.configure("mbank.digitalreceipts.clientsecret", "wrong");

        openReceipts();

        assertNotNull(AppShell.find(AppShell.topWindow(), "Receipts could not be started. Please try again later."));
        assertFalse(DigitalReceiptsAuthenticationHelper.instance.isAuthenticationComplete());
        // Only "not started" is asserted, since the exact state after a refused token is left
        // open.
        assertNotEquals(CoreState.STARTED, SensibillSDK.INSTANCE.getState());
    }

    @Test
    public void aReleasedSdkIsRestoredWithTheSavedSession() {
        openReceipts();
        String accessToken = SensibillSDK.INSTANCE.getSession().getAccessToken();

        // release alone must move the SDK to STOPPED.
        SensibillSDK.INSTANCE.release();
        assertEquals(CoreState.STOPPED, SensibillSDK.INSTANCE.getState());

        // restore must bring back the same user and access token without a new sign-on.
        assertTrue(SensibillSDK.INSTANCE.restore(RuntimeEnvironment.getApplication()));
        assertEquals(CoreState.STARTED, SensibillSDK.INSTANCE.getState());
        assertEquals("r-demo", SensibillSDK.INSTANCE.getUserIdentifier());
        assertEquals(accessToken, SensibillSDK.INSTANCE.getSession().getAccessToken());
    }
}
