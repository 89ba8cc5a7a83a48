package app.core;

import com.google.gson.Gson;
import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;
import com.priverio.core.SensibillSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReceiptMatchingTest {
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

    private static AccountTransaction transaction(String json) {
        return new Gson().fromJson(json, AccountTransaction.class);
    }

    @Test
    public void aDebitWithAReceiptGetsItsBadgeAndLosesItWhenTheReceiptIsDeleted() throws InterruptedException {
        DigitalReceiptsTest.openReceipts();
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);
        List<AccountTransaction> transactions = List.of(
                transaction("{id: 'TX-1001', type: 'DEBIT', amount: '-$42.50', date: '2026-12-01', description: 'CORNER GROCERY'}"),
                transaction("{id: 'TX-1002', type: 'DEBIT', amount: '-$9.99', date: '2026-12-02', description: 'BOOK STORE'}"),
                transaction("{id: 'TX-1003', type: 'CREDIT', amount: '$42.50', date: '2026-12-01', description: 'REFUND'}"));
        final List<Object> matched = new ArrayList<>();
        EventManager.getInstance().addListener(matched::add, "TXMATCHING_LISTENER");

        plugin.matchTransactions(AppShell.current(), transactions);
        for (int i = 0; i < 250 && matched.isEmpty(); i++) {
            AppShell.settle();
        }

        assertTrue(plugin.verifyMatchTransaction("TX-1001"));
        assertEquals(new Pair<String, Exception>("rc-1", null), plugin.matchTransactionInCacheAndError("TX-1001"));
        assertNotNull(plugin.matchTransactionInCache(AppShell.current(), "TX-1001"));
        assertFalse(plugin.verifyMatchTransaction("TX-1002"));
        assertNull(plugin.matchTransactionInCache(AppShell.current(), "TX-1003"));

        EventManager.getInstance().fireEvent("RECEIPT_STATUS_EVENT", new Pair<>("rc-1", 1));
        assertFalse(plugin.verifyMatchTransaction("TX-1001"));
        assertTrue(plugin.verifyReceiptWasDeleted("TX-1001"));
    }

    @Test
    public void aMatchedDebitsDetailOffersItsReceipt() {
        DigitalReceiptsTest.openReceipts();
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);
        AccountTransaction debit = transaction("{id: 'TX-1001', referenceNumber: 'TX-1001', type: 'DEBIT', amount: '-$42.50',"
                + " date: '2026-12-01', description: 'CORNER GROCERY', status: 'Posted'}");
        final List<Object> matched = new ArrayList<>();
        EventManager.getInstance().addListener(matched::add, "TXMATCHING_LISTENER");
        plugin.matchTransactions(AppShell.current(), List.of(debit));
        for (int i = 0; i < 250 && matched.isEmpty(); i++) {
            AppShell.settle();
        }
        ReceiptEntry entry = new ReceiptEntry(debit, "Everyday Checking");
        entry.setPlugin(plugin);

        NavigationHelper.launchPathWithArg("transaction.detail", AppShell.current(), entry);
        AppShell.settle();

        assertEquals("transaction.detail", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "CORNER GROCERY"));
        AppShell.scrollTo(AppShell.topWindow(), 1);
        assertNotNull(AppShell.find(AppShell.topWindow(), "View Receipt"));
    }

    @Test
    public void withoutStartedReceiptsMatchingReportsTheError() {
        AppShell.launch();
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);

        plugin.matchTransactions(AppShell.current(), List.of(transaction("{id: 'TX-1001', type: 'DEBIT', amount: '-$42.50', date: '2026-12-01'}")));

        assertEquals("Receipts are not started", plugin.getDigitalReceiptsAuthenticationError().getMessage());
        assertFalse(plugin.verifyMatchTransaction("TX-1001"));
    }
}
