/*
 * End-to-end tests of capturing a receipt for bank transaction TX-1002 and uploading it, run under
 * Robolectric with native graphics against a StandInServer. captureForTransaction signs on, feeds
 * a camera image and starts the capture for that transaction, then takes each test's own steps;
 * draft() reads the resulting draft receipt from the draft controller, and assertUploadedAndListed
 * polls it until the upload completes and checks the receipt list. tearDown has to undo
 * process-wide state in order: activities, the capture controller's instance, the SDK, the two
 * database helper holds, the server and the stub key-store provider.
 */
package app.core;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.priverio.capture.controllers.ImageCapturedController;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.SensibillSDK;
import com.priverio.core.persistence.draftreceipt.DraftReceipt;
import com.priverio.core.persistence.draftreceipt.DraftReceiptState;
import com.priverio.ui.receipt.controllers.ReceiptListActivity;
import com.priverio.ui.receipt.processing.ReceiptProcessingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;
import java.util.Arrays;

import stubs.StandInServer;
import stubs.keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptUploadTest {
    /**
     * Started in setUp; one test stops it early so the upload fails.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        DigitalReceiptsTest.forgetReceiptsAuthentication();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        // Clears the capture controller's instance so the next test does not reuse this test's
        // capture state.
        ImageCapturedController.Companion.clearInstance();
        SensibillSDK.INSTANCE.release();
        // The receipt database's helper is process-wide, held by the draft and the offline-edit
        // stores: the next test opens its own app's.
        OpenHelperManager.releaseHelper();
        OpenHelperManager.releaseHelper();
        server.stop();
        // Security providers are JVM-wide, so the stub key store is removed from the provider list
        // rather than left for later tests.
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
    }

    /** Signed on, opens receipts and the capture for bank transaction TX-1002, then takes the given steps. */
    private static void captureForTransaction(String... steps) {
        AppShell.launch();
        // A fixed path: sign on as demo, open Receipts, supply the receipt image to the camera,
        // start a capture for TX-1002 and continue.
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Receipts", "camera:" + CaptureTest.RECEIPT, "capture-for:TX-1002", "tap:Continue"}) {
            AppShell.perform(step);
        }
        for (String step : steps) {
            AppShell.perform(step);
        }
    }

    /** Photographs the receipt for TX-1002 and crops it, up to Done. */
    private static void captureForTransaction() {
        // Waits 3000 ms for the camera preview, then crops the shot, leaving the screen at the
        // Done step.
        captureForTransaction("wait:3000", "tap:#btnCrop");
    }

    /** After Done: the upload, run in the background as WorkManager runs it, has completed, and the receipt is listed. */
    private static void assertUploadedAndListed() {
        // Waits in 200 ms steps, at most 50 times (10 s), for the draft to reach COMPLETED; the
        // assertion below fails if it never does.
        for (int i = 0; i < 50 && draft().getState() != DraftReceiptState.COMPLETED; i++) {
            AppShell.perform("wait:200");
        }
        assertEquals(DraftReceiptState.COMPLETED, draft().getState());
        assertNotNull(draft().getReceiptId());
        // The completed draft must have a receipt ID and keep the bank transaction ID it was
        // captured for.
        assertEquals("TX-1002", draft().getExternalAccountTransactionId());
        // Two backs leave the capture, then Receipts is opened again to find the new receipt in
        // the list.
        AppShell.perform("back");
        AppShell.perform("back");
        AppShell.perform("tap:Receipts");
        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        assertNotNull(AppShell.find(AppShell.topWindow(), "New receipt"));
    }

    private static DraftReceipt draft() {
        // Reads draft 1, the draft that each test's single capture is expected to create.
        return CoreDaggerWrapper.getComponent().draftReceiptController().getDraftReceipt(1L);
    }

    @Test
    public void aCapturedReceiptIsKeptEncryptedUploadedAndListed() throws Exception {
        captureForTransaction();
        AppShell.perform("tap:#btnDone");

        byte[] stored = Files.readAllBytes(new File(draft().getImagePath()).toPath());
        // A plain JPEG file begins with the bytes 0xFF 0xD8; the stored draft image must not, so
        // it is not kept as a plain JPEG.
        assertFalse(Arrays.equals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(stored, 2)));
        assertUploadedAndListed();
    }

    @Test
    public void aReceiptInTwoSectionsIsStitchedIntoOneDraftUploadedAndListed() {
        captureForTransaction("tap:#btnAddSection", "wait:3000", "tap:#btnCrop", "wait:3000", "tap:#btnCrop");
        // After two cropped sections the badge reads 2/4; tapping add-section again makes it 1/1,
        // one image, before Done.
        assertEquals("2/4", CaptureTest.badge());
        AppShell.perform("tap:#btnAddSection");
        assertEquals("1/1", CaptureTest.badge());

        AppShell.perform("tap:#btnDone");
        assertUploadedAndListed();
    }

    @Test
    public void aReceiptImportedFromTheGalleryIsUploadedAndListed() {
        // Supplies the image to the gallery, opens it, grants the permission with "allow", picks
        // the image and finishes; the badge must read 1/1.
        captureForTransaction("media:" + CaptureTest.RECEIPT, "tap:#ivGallery", "allow", "tap:#galleryImage",
                "tap:#galleryDone");
        assertEquals("1/1", CaptureTest.badge());

        AppShell.perform("tap:#btnDone");
        assertUploadedAndListed();
    }

    @Test
    public void anUploadTheServerCannotTakeLeavesTheDraftPendingWithOneTryCounted() {
        captureForTransaction();
        // Stops the server after capture but before Done, so the upload cannot reach it.
        server.stop();
        AppShell.perform("tap:#btnDone");
        // Polls until the draft counts a retry, at most 50 waits of 200 ms.
        for (int i = 0; i < 50 && draft().getRetries() == 0; i++) {
            AppShell.perform("wait:200");
        }

        DraftReceipt draft = draft();
        assertEquals(DraftReceiptState.PENDING, draft.getState());
        assertEquals(1, draft.getRetries());
        assertNull(draft.getTransactionId());
        // The failed draft stays PENDING with one retry, no transaction ID, and is the only
        // pending draft.
        assertEquals(1, CoreDaggerWrapper.getComponent().draftReceiptController().getPendingDraftReceipts().size());
    }

    @Test
    public void theFirstReceiptFromTheFirstFolderDialogShowsItsProcessing() {
        AppShell.launch();
        // Deletes every folder, creates a folder named Trips from the empty state, and captures a
        // receipt from its primary action, ending on Done.
        for (String step : new String[]{"type:#username=demo", "type:#password=password1", "tap:#signOn", "tap:More",
                "tap:Receipts", "tap:Folders", "tap:#tvSelect", "tap:Select all", "tap:Delete", "up",
                "tap:#btnEmptyStateCreateFolder", "type:#etFolderName=Trips", "tap:#btnSave",
                "tap:#primaryActionButton", "camera:" + CaptureTest.RECEIPT, "tap:Continue", "wait:3000",
                "tap:#btnCrop", "tap:#btnDone"}) {
            AppShell.perform(step);
        }

        assertEquals(ReceiptProcessingActivity.class, AppShell.current().getClass());
        // The processing screen's intent must carry the draft's image path as its first file path.
        assertEquals(draft().getImagePath(), ReceiptProcessingActivity.getFilePaths(AppShell.current().getIntent())[0]);
        assertNotNull(AppShell.find(AppShell.topWindow(), "Receipt 1"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "Ready"));
    }
}
