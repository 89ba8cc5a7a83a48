/*
 * Tests DigitalReceiptsTransactionPlugin, which matches account transactions to receipts.
 * Transactions are built from loose JSON with Gson; matchTransactions runs in the background and
 * reports through the TXMATCHING_LISTENER event, after which the plugin answers lookups by
 * transaction id. A RECEIPT_STATUS_EVENT for a receipt id removes its match. Other tests follow a
 * matched debit to its full-screen receipt image and check the stored copy, and run matching
 * before receipts are started.
 */
package app.core;

import com.google.gson.Gson;
import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.SensibillSDK;
import com.priverio.ui.receipt.controllers.detail.FullScreenOriginalReceiptActivity;
import com.priverio.ui.widget.SBImageSubSamplingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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

    /**
     * Gson's fromJson reads leniently, which accepts the unquoted names and single-quoted strings
     * used below.
     */
    private static AccountTransaction transaction(String json) {
        return new Gson().fromJson(json, AccountTransaction.class);
    }

    @Test
    public void aDebitWithAReceiptGetsItsBadgeAndLosesItWhenTheReceiptIsDeleted() throws InterruptedException {
        DigitalReceiptsTest.openReceipts();
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);
        // Only TX-1001 has a receipt: the other debit has none, and the credit gets no match even
        // though its amount and day are the same.
        List<AccountTransaction> transactions = List.of(
                transaction("{id: 'TX-1001', type: 'DEBIT', amount: '-$42.50', date: '2026-12-01', description: 'CORNER GROCERY'}"),
                transaction("{id: 'TX-1002', type: 'DEBIT', amount: '-$9.99', date: '2026-12-02', description: 'BOOK STORE'}"),
                transaction("{id: 'TX-1003', type: 'CREDIT', amount: '$42.50', date: '2026-12-01', description: 'REFUND'}"));
        final List<Object> matched = new ArrayList<>();
        // The listener stores whatever the event carries, so a non-empty list means matching has
        // reported.
        EventManager.getInstance().addListener(matched::add, "TXMATCHING_LISTENER");

        plugin.matchTransactions(AppShell.current(), transactions);
        // At most 250 settles, so a match that never reports fails at the asserts instead of
        // hanging.
        for (int i = 0; i < 250 && matched.isEmpty(); i++) {
            AppShell.settle();
        }

        assertTrue(plugin.verifyMatchTransaction("TX-1001"));
        // The cached pair holds the receipt id rc-1 and a null error.
        assertEquals(new Pair<String, Exception>("rc-1", null), plugin.matchTransactionInCacheAndError("TX-1001"));
        assertNotNull(plugin.matchTransactionInCache(AppShell.current(), "TX-1001"));
        assertFalse(plugin.verifyMatchTransaction("TX-1002"));
        assertNull(plugin.matchTransactionInCache(AppShell.current(), "TX-1003"));

        // A status event for rc-1, here with 1, clears the match and marks the transaction as
        // having lost its receipt.
        EventManager.getInstance().fireEvent("RECEIPT_STATUS_EVENT", new Pair<>("rc-1", 1));
        assertFalse(plugin.verifyMatchTransaction("TX-1001"));
        assertTrue(plugin.verifyReceiptWasDeleted("TX-1001"));
    }

    @Test
    public void aMatchedDebitsDetailOpensItsReceiptsOriginalImage() throws IOException {
        DigitalReceiptsTest.openReceipts();

        // The transaction step opens this transaction's detail under the named account.
        AppShell.perform("transaction:Everyday Checking={id: 'TX-1001', referenceNumber: 'TX-1001', type: 'DEBIT',"
                + " amount: '-$42.50', date: '2026-12-01', description: 'CORNER GROCERY', status: 'Posted'}");
        assertEquals("transaction.detail", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "CORNER GROCERY"));
        // View Receipt is offered because this debit is matched.
        AppShell.perform("tap:View Receipt");

        assertTrue(AppShell.current() instanceof FullScreenOriginalReceiptActivity);
        assertNotNull(AppShell.find(AppShell.topWindow(), "Corner Grocery"));
        SBImageSubSamplingView image = AppShell.current().findViewById(com.priverio.ui.R.id.ivReceiptImage);
        // The image decodes asynchronously, so up to 100 settles are allowed until its source
        // width is known.
        for (int i = 0; i < 100 && image.getSWidth() == 0; i++) {
            AppShell.settle();
        }
        // 300 by 400 are the original image's source dimensions, not the size of the view.
        assertEquals(300, image.getSWidth());
        assertEquals(400, image.getSHeight());
        // The downloaded original is kept encrypted: its file is no PNG, yet the view decoded it.
        File original = new File(CoreDaggerWrapper.getComponent().storageDirectories().getTemporaryDirectory(), "sensibill.tmp");
        byte[] kept = Files.readAllBytes(original.toPath());
        // PNG files have the letters P, N, G at offsets 1 to 3; the length guard keeps those reads
        // in range.
        assertFalse(kept.length > 4 && kept[1] == 'P' && kept[2] == 'N' && kept[3] == 'G');
    }

    @Test
    public void withoutStartedReceiptsMatchingReportsTheError() {
        // Launch only, with no receipts sign-in, so the SDK is never started.
        AppShell.launch();
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);

        plugin.matchTransactions(AppShell.current(), List.of(transaction("{id: 'TX-1001', type: 'DEBIT', amount: '-$42.50', date: '2026-12-01'}")));

        // The failure is kept on the plugin instead of thrown, and no match is recorded.
        assertEquals("Receipts are not started", plugin.getDigitalReceiptsAuthenticationError().getMessage());
        assertFalse(plugin.verifyMatchTransaction("TX-1001"));
    }
}
