/*
 * Drives receipt folders through the receipt screens against StandInServer: creating, renaming and
 * deleting a folder, adding receipts to one, deleting several at once, and the warning shown when
 * an email account files into a folder. Each test opens receipts from a fresh launch and sign-on,
 * with the server starting out holding a Home folder that contains the grocery receipt. setUp
 * forgets the receipts authentication and tearDown releases the SDK, so no receipts session
 * carries over between tests.
 */
package app.core;

import com.priverio.core.SensibillSDK;
import com.priverio.ui.folders.controller.FolderDetailActivity;
import com.priverio.ui.folders.controller.SelectableFoldersActivity;
import com.priverio.ui.receipt.controllers.ReceiptListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReceiptFoldersTest {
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

    private static void openReceipts() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
    }

    /**
     * Looks only in the top window, so text on a screen behind a dialog does not count.
     */
    private static boolean shown(String text) {
        return AppShell.find(AppShell.topWindow(), text) != null;
    }

    @Test
    public void aFolderIsCreatedRenamedAndDeleted() {
        openReceipts();
        AppShell.perform("tap:New folder");
        AppShell.perform("type:#etFolderName=Trips");
        AppShell.perform("tap:#btnSave");
        AppShell.perform("tap:Folders");
        // The list shows Home, the folder the server starts with, alongside the new one.
        assertTrue(shown("Home"));

        AppShell.perform("tap:Trips");
        assertEquals(FolderDetailActivity.class, AppShell.current().getClass());
        AppShell.perform("tap:Edit");
        // Editing retypes the name field, and saving changes the shown name to Travel.
        AppShell.perform("type:#etFolderName=Travel");
        AppShell.perform("tap:#btnSave");
        assertTrue(shown("Travel"));

        // The first Delete only asks, with a message saying the receipts stay; the second Delete
        // confirms.
        AppShell.perform("tap:Delete");
        assertTrue(shown("The folder is deleted; its receipts stay."));
        AppShell.perform("tap:Delete");

        // Deleting returns to the receipt list, where Home remains and Travel is gone.
        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        assertTrue(shown("Home"));
        assertNull(AppShell.find(AppShell.topWindow(), "Travel"));
    }

    @Test
    public void aFoldersDetailTotalsItsReceiptsAndTakesMoreIn() {
        openReceipts();
        AppShell.perform("tap:Folders");
        AppShell.perform("tap:Home");

        assertTrue(shown("Corner Grocery"));
        // The grocery receipt alone totals CAD 42.50; with the cafe added the total is 61.25, so
        // the cafe receipt adds 18.75.
        assertTrue(shown("CAD 42.50"));
        AppShell.perform("tap:Add receipts");
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:OK");

        assertTrue(shown("Harbour Cafe"));
        assertTrue(shown("CAD 61.25"));
    }

    @Test
    public void deletingAFolderThatAnEmailAccountFilesIntoSaysSo() {
        openReceipts();
        AppShell.perform("tap:Folders");
        AppShell.perform("tap:Home");
        // An email account files into Home, so its delete message names that account before the
        // usual wording.
        AppShell.perform("tap:Delete");

        assertTrue(shown("Receipts from dana.demo@example.com are filed into this folder. The folder is deleted; its receipts stay."));
    }

    @Test
    public void checkedFoldersAreDeletedTogether() {
        openReceipts();
        AppShell.perform("tap:New folder");
        AppShell.perform("type:#etFolderName=Trips");
        AppShell.perform("tap:#btnSave");
        AppShell.perform("tap:Folders");
        AppShell.perform("tap:#tvSelect");
        assertEquals(SelectableFoldersActivity.class, AppShell.current().getClass());

        // Select all checks both Home and Trips, hence 2 selected.
        AppShell.perform("tap:Select all");
        assertTrue(shown("2 selected"));
        AppShell.perform("tap:Delete");
        // Goes back from the selection screen to the receipt list.
        AppShell.perform("up");

        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        // With both folders deleted, the list shows its empty-folders text.
        assertTrue(shown("You have no folders yet."));
    }
}
