/*
 * Checks that a receipt metadata update stores a local copy of the edit in ModifiedReceiptManager
 * before the request is sent, and removes it only when the server accepts it. sendEdit empties the
 * store, builds the update call, checks the stored row, enqueues the call and then steps the app
 * until a callback answers. The first test sends while the server runs; the second stops the
 * server first, so the call fails and the row stays.
 */
package app.core;

import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.priverio.core.CoreComponent;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.SensibillSDK;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceipt;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManager;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.HttpResponse;
import com.priverio.rest.network.RequestCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A receipt's edited metadata is kept on the device, in the offline-edited store, until the server has it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineEditTest {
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
        // The receipt database's helper is process-wide: the next test opens its own app's.
        OpenHelperManager.releaseHelper();
        server.stop();
    }

    /** Sends a note and folder for the seeded receipt as the upload worker does, kept offline; the server's answer. */
    private static Object[] sendEdit(ModifiedReceiptManager store) {
        // The receipt database's helper is process-wide: an earlier test's app may have left rows.
        store.purgeRows();
        // Building the call already stores the row, which the lines below check before enqueue
        // sends anything.
        RequestCall<JsonObject> call = CoreDaggerWrapper.getComponent().receiptDataProvider().updateMetadata("rc-1",
                SharedMetaData.buildMetadata("Business", "Team lunch", Collections.singletonList("f-1"), true), null, true);
        ModifiedReceipt kept = store.getModifiedReceiptById("rc-1");
        assertEquals("Team lunch", kept.getNote());
        assertEquals("f-1", kept.getFolders().get(0).getId());
        assertEquals("r-demo", kept.getUser());
        // A one-element array lets the anonymous callback hand back its result. It holds either an
        // HttpResponse or an SBError, so callers tell the outcome apart by class.
        final Object[] answer = new Object[1];
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(HttpResponse<JsonObject> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(SBError error) {
                answer[0] = error;
            }

            // Asks for delivery on the main thread, which only runs while the loop below keeps
            // performing waits.
            @Override
            public boolean runOnUiThread() {
                return true;
            }
        });
        // Waits up to 50 steps of 100 ms, about 5 seconds, and stops as soon as an answer arrives.
        // If none arrives, answer[0] stays null and the caller's getClass call throws.
        for (int i = 0; i < 50 && answer[0] == null; i++) {
            AppShell.perform("wait:100");
        }
        return answer;
    }

    @Test
    public void anEditIsKeptUntilTheServerTakesItThenRemoved() {
        DigitalReceiptsTest.openReceipts();
        CoreComponent component = CoreDaggerWrapper.getComponent();
        ModifiedReceiptManager store = component.modifiedReceiptManager();

        Object[] answer = sendEdit(store);

        // A success answer arrives as an HttpResponse.
        assertEquals(HttpResponse.class, answer[0].getClass());
        // Once the server accepts the edit, the stored row is removed and getAllReceipts(true)
        // returns none.
        assertNull(store.getModifiedReceiptById("rc-1"));
        assertEquals(0, store.getAllReceipts(true).size());
    }

    @Test
    public void anEditTheServerCannotTakeStaysKept() {
        DigitalReceiptsTest.openReceipts();
        ModifiedReceiptManager store = CoreDaggerWrapper.getComponent().modifiedReceiptManager();
        // The server is stopped after the receipts screen opened but before the edit is sent, so
        // only the update request fails.
        server.stop();

        Object[] answer = sendEdit(store);

        assertEquals(SBError.class, answer[0].getClass());
        // The failed edit stays stored with its expense type, as the only row.
        assertEquals("Business", store.getModifiedReceiptById("rc-1").getExpenseType());
        assertEquals(1, store.getAllReceipts(true).size());
    }
}
