/*
 * Robolectric tests that drive the receipts screens of the running app through AppShell's scripted
 * steps, against a StandInServer started before each test. Each test first calls openReceipts to
 * sign on and reach ReceiptListActivity, then taps, types or calls data providers and checks the
 * screen, started intents, notifications, files or saved data. setUp and tearDown must pair up:
 * tearDown closes every activity, releases the SDK and the receipt database helper, and stops the
 * server, so that the next test can start a fresh app and server. The last test calls
 * SBFilterReceiptUtils directly and needs no screen.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.Tax;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.controllers.ReceiptListActivity;
import com.priverio.ui.receipt.controllers.SelectableReceiptListActivity;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity;
import com.priverio.ui.receipt.controllers.detail.BarcodeActivity;
import com.priverio.ui.receipt.controllers.duplicatereceipt.DuplicateReceiptActivity;
import com.priverio.ui.receipt.controllers.editreceipt.TaxAndTipsActivity;
import com.priverio.core.SensibillSDK;
import com.priverio.ui.model.ViewTenderType;
import com.priverio.ui.receipt.controllers.exports.SBExportListActivity;
import com.priverio.ui.receipt.controllers.filter.models.FilterReminderType;
import com.priverio.ui.reminder.ReminderSummaryActivity;
import com.priverio.ui.utilities.helperclasses.SBFilterReceiptUtils;
import com.priverio.ui.utilities.helperclasses.SBReceiptFilters;
import com.priverio.ui.widget.SBImageSubSamplingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReceiptScreensTest {
    /**
     * Started in setUp and stopped in tearDown; the app's requests go to it during each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        // Runs after the server is up and before any screen opens, so each test's app starts
        // without receipts authentication carried over from an earlier test.
        DigitalReceiptsTest.forgetReceiptsAuthentication();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        // Released after the activities are closed and before the helper and server, so nothing
        // still open uses the SDK while it is torn down.
        SensibillSDK.INSTANCE.release();
        // The receipt database's helper is process-wide: the next test opens its own app's.
        OpenHelperManager.releaseHelper();
        // Stopped last, after the app is closed, so no screen still talks to a stopped server.
        server.stop();
    }

    /**
     * Signs on and goes More then Receipts; the class assertion stops a test at once if navigation
     * lands anywhere other than the receipt list.
     */
    private static void openReceipts() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
    }

    /**
     * True when AppShell finds a view with this text in the top window; absence is checked with
     * assertNull on find instead.
     */
    private static boolean shown(String text) {
        return AppShell.find(AppShell.topWindow(), text) != null;
    }

    @Test
    public void aCurrencyFilterListsOnlyTheReceiptsInThatCurrency() {
        openReceipts();
        assertTrue(shown("Corner Grocery"));
        assertTrue(shown("Gadget Hub"));

        // Picks USD in the filter screen, then leaves it with back and up; the list must show
        // Gadget Hub and no longer show Corner Grocery, which was listed before the filter.
        AppShell.perform("tap:Filter");
        AppShell.perform("tap:Currency");
        AppShell.perform("tap:USD");
        AppShell.perform("back");
        AppShell.perform("up");

        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        assertTrue(shown("Gadget Hub"));
        assertNull(AppShell.find(AppShell.topWindow(), "Corner Grocery"));
    }

    @Test
    public void exportingToCsvListsTheExportAndDownloadsItsFile() throws IOException {
        openReceipts();

        AppShell.perform("tap:Export");
        AppShell.perform("tap:CSV");
        AppShell.perform("tap:OK");
        AppShell.perform("tap:RECENT EXPORTS");

        assertEquals(SBExportListActivity.class, AppShell.current().getClass());
        // Tapping the export row labelled "5 receipts" downloads it into an exports folder under
        // the app's external Downloads directory.
        AppShell.perform("tap:5 receipts");
        File exports = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOWNLOADS), "exports");
        File[] downloads = exports.listFiles();
        assertNotNull(downloads);
        // Reads receipts.csv from the first folder that listFiles returns; listFiles gives null
        // when the exports folder is missing, which the assertNotNull above catches first.
        List<String> lines = Files.readAllLines(new File(downloads[0], "receipts.csv").toPath());
        // The export labelled 5 receipts must give 6 lines, and the second line, index 1, must
        // name Corner Grocery.
        assertEquals(6, lines.size());
        assertTrue(lines.get(1).contains("Corner Grocery"));
    }

    @Test
    public void aReceiptsRemindersShowAndAChosenReminderIsSavedAndNotifiedWhenDue() {
        openReceipts();
        AppShell.perform("tap:Gadget Hub");
        AppShell.perform("tap:Reminders");

        assertEquals(ReminderSummaryActivity.class, AppShell.current().getClass());
        assertTrue(shown("3 years"));
        AppShell.perform("tap:1 month before");
        // The label in the picker holds a line break, unlike the summary text checked after
        // saving.
        AppShell.perform("tap:2 weeks\nbefore");

        assertEquals(ReminderSummaryActivity.class, AppShell.current().getClass());
        assertTrue(shown("2 weeks before"));

        // Due two weeks before the warranty ends, 2029-11-20.
        assertNull(AppShell.latestNotification());
        // Before this, no notification may exist; advancing the main looper clock about three
        // years (3 × 365 days) must then post the reminder, whose text carries the warranty end
        // date.
        ShadowLooper.idleMainLooper(3 * 365, TimeUnit.DAYS);
        Notification notification = AppShell.latestNotification();
        assertNotNull(notification);
        assertEquals("The warranty of your Gadget Hub receipt ends on 2029-11-20.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aMerchantsPhoneOpensTheDialerItsWebAddressTheBrowserAndOtherDetailsAreLeftOut() {
        openReceipts();
        AppShell.perform("tap:Corner Grocery");
        AppShell.perform("tap:Merchant info");
        assertTrue(shown("Corner Grocery, 12 Harbour Street"));
        // The merchant's e-mail address must not be shown, while the address line above is.
        assertNull(AppShell.find(AppShell.topWindow(), "orders@corner-grocery.example"));

        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppShell.find(AppShell.topWindow(), "555-0100").performClick();
        // Robolectric records activities the app starts instead of opening them; the dialer intent
        // must carry the number with its dash removed, 555-0100 giving tel:5550100.
        Intent dial = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        AppShell.find(AppShell.topWindow(), "corner-grocery.example").performClick();
        Intent browse = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Clicking the web address opens an https ACTION_VIEW intent for that host with a trailing
        // slash.
        assertEquals("https://corner-grocery.example/", browse.getDataString());
    }

    @Test
    public void anUncheckedDuplicateIsDeleted() {
        openReceipts();
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:Resolve duplicates");
        assertEquals(DuplicateReceiptActivity.class, AppShell.current().getClass());
        // Tapping this row unchecks that duplicate, so the button then offers to delete 1 receipt.
        AppShell.perform("tap:Harbour Cafe, 2026-12-05, 18.75");
        AppShell.perform("tap:Delete 1 receipt");

        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        // The list holds 5 receipts when opened (see duplicatesKeptAnywayAreNoLongerOffered);
        // deleting one leaves 4 and removes the duplicates action from Harbour Cafe.
        assertEquals(4, ((RecyclerView) AppShell.find(AppShell.topWindow(), "#rv")).getAdapter().getItemCount());
        AppShell.perform("tap:Harbour Cafe");
        assertNull(AppShell.find(AppShell.topWindow(), "Resolve duplicates"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReceiptsBarcodeShowsAndReadsBackAsItsText() throws Exception {
        openReceipts();
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:Barcodes");

        assertEquals(BarcodeActivity.class, AppShell.current().getClass());
        assertTrue(shown("HC-20261205-0042"));
        // Takes the bitmap behind the barcode ImageView; the casts fail if that view holds
        // anything but a BitmapDrawable.
        Bitmap barcode = ((BitmapDrawable) ((ImageView) AppShell.find(AppShell.topWindow(), "#ivBarcode")).getDrawable()).getBitmap();
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        // Copies the pixels as ARGB ints, row stride equal to width, which RGBLuminanceSource
        // turns into luminance for HybridBinarizer and QRCodeReader.
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        // The decoded QR text must equal the barcode number shown as text on the screen.
        assertEquals("HC-20261205-0042", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void duplicatesKeptAnywayAreNoLongerOffered() {
        openReceipts();
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:Resolve duplicates");
        AppShell.perform("tap:Keep all receipts");

        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        // Keeping all leaves the count at 5, and the receipt's menu then offers Report an issue
        // but not Resolve duplicates.
        assertEquals(5, ((RecyclerView) AppShell.find(AppShell.topWindow(), "#rv")).getAdapter().getItemCount());
        AppShell.perform("tap:Harbour Cafe");
        assertTrue(shown("Report an issue"));
        assertNull(AppShell.find(AppShell.topWindow(), "Resolve duplicates"));
    }

    @Test
    public void selectedReceiptsAreSharedMovedToAFolderAndDeleted() {
        openReceipts();
        AppShell.perform("tap:Select");
        assertEquals(SelectableReceiptListActivity.class, AppShell.current().getClass());
        AppShell.perform("tap:Harbour Cafe, 2026-12-05, 18.75");
        AppShell.perform("tap:Share");
        // Sharing selected receipts opens the export dialog; back returns to the selection list
        // for the next step.
        assertEquals(SBExportDialogActivity.class, AppShell.current().getClass());
        AppShell.perform("back");

        AppShell.perform("tap:Gadget Hub, 2026-11-20, 329.99");
        AppShell.perform("tap:Move to folder");
        AppShell.perform("tap:Home");
        final List<SBReceipt> inHome = new ArrayList<>();
        // Asks the receipt data provider for receipts in folder f-home; the callback only fills
        // inHome, and onFailed leaves it empty, so a failure shows up as a count of 0.
        UiDaggerWrapper.getComponent().receiptDataProvider().getReceipts(new SearchFilter.Builder().folder("f-home").build(),
                new DataProviderCallback<List<SBReceipt>>() {
                    @Override
                    public void onRetrieved(List<SBReceipt> receipts) {
                        inHome.addAll(receipts);
                    }

                    @Override
                    public void onFailed(SBError error) {
                    }
                });
        // The result arrives asynchronously, so the pending work is run before the count is read;
        // 3 receipts must be in Home after the move.
        AppShell.settle();
        assertEquals(3, inHome.size());

        AppShell.perform("tap:Skyline Hotel, 2026-10-02, 412.00");
        AppShell.perform("tap:Delete");
        // Deleting one selected receipt takes the list from 5 to 4 and removes its row.
        assertEquals(4, ((RecyclerView) AppShell.find(AppShell.topWindow(), "#rv")).getAdapter().getItemCount());
        assertNull(AppShell.find(AppShell.topWindow(), "Skyline Hotel, 2026-10-02, 412.00"));
    }

    @Test
    public void aReceiptsTaxesAndTipsAddUpToItsTotalAndAreSaved() {
        openReceipts();
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:Taxes and tips");
        assertEquals(TaxAndTipsActivity.class, AppShell.current().getClass());
        SBImageSubSamplingView original = AppShell.current().findViewById(com.priverio.ui.R.id.ivReceiptImage);
        // Settles up to 100 times until the receipt image reports a source width; the image must
        // load with width 300 before fields are typed.
        for (int i = 0; i < 100 && original.getSWidth() == 0; i++) {
            AppShell.settle();
        }
        assertEquals(300, original.getSWidth());
        AppShell.perform("type:#etSubTotal=20");
        AppShell.perform("type:#etTax=2.6");
        AppShell.perform("type:#etTips=3");
        ((EditText) AppShell.find(AppShell.topWindow(), "#etTips")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("25.60", ((EditText) AppShell.find(AppShell.topWindow(), "#etTotal")).getText().toString());
        AppShell.perform("tap:Save");

        assertEquals(ReceiptListActivity.class, AppShell.current().getClass());
        assertTrue(shown("25.60"));
        AppShell.perform("tap:Harbour Cafe");
        AppShell.perform("tap:Taxes and tips");
        // Reopening shows the saved tax and tip with two decimals: 2.6 as 2.60 and 3 as 3.00.
        assertEquals("2.60", ((EditText) AppShell.find(AppShell.topWindow(), "#etTax")).getText().toString());
        assertEquals("3.00", ((EditText) AppShell.find(AppShell.topWindow(), "#etTips")).getText().toString());
    }

    @Test
    public void aTaxTypedIntoAnEmptyFirstEntryIsSavedUnderTheFirstTaxsLabel() {
        openReceipts();
        // A tax list whose only entry is null, passed in the total for receipt rc-2 to start the
        // screen directly.
        ArrayList<Tax> taxes = new ArrayList<>(Collections.singletonList((Tax) null));
        AppShell.start(TaxAndTipsActivity.newIntent(AppShell.current(), "rc-2", new SBReceipt.Total(18.75, null, null, taxes, null)));
        AppShell.perform("type:#etTax=1.3");
        AppShell.perform("tap:Save");

        final List<Tax> saved = new ArrayList<>();
        // Reads rc-2 back through the data provider; onFailed adds nothing, so a failure leaves
        // saved empty and the size check fails.
        UiDaggerWrapper.getComponent().receiptDataProvider().getReceipt("rc-2", new DataProviderCallback<SBReceiptDetailResponse>() {
            @Override
            public void onRetrieved(SBReceiptDetailResponse detail) {
                saved.addAll(detail.getReceipt().getTotal().getTaxes());
            }

            @Override
            public void onFailed(SBError error) {
            }
        });
        AppShell.settle();
        assertEquals(1, saved.size());
        // The typed 1.3 must be saved as a single tax with rule ID "Tax", its amount compared
        // within 0.001.
        assertEquals("Tax", saved.get(0).getRuleID());
        assertEquals(1.3, saved.get(0).getAmount(), 0.001);
    }

    @Test
    public void aReturnPeriodThatHasEndedShowsAsExpired() {
        openReceipts();
        AppShell.perform("tap:Skyline Hotel");
        AppShell.perform("tap:Reminders");

        assertTrue(shown("Expired"));
        // An ended return period shows Expired and no return reminder text view.
        assertNull(AppShell.find(AppShell.topWindow(), "#tvReturnReminderText"));
    }

    @Test
    public void filtersBecomeTheSearchCriteriaOfTheReceiptList() {
        // Filters with nothing set still give one criterion, expenseType none.
        SBReceiptFilters filters = new SBReceiptFilters();
        assertEquals(Collections.singletonMap("expenseType", "none"),
                SBFilterReceiptUtils.getSearchFilter(filters, null).getParameters());

        filters.setExpenseType("business");
        filters.setDateFrom("2026-11-01");
        filters.setTenderType(Arrays.asList(ViewTenderType.CASH, ViewTenderType.DEBIT));
        filters.setReminders(Arrays.asList(FilterReminderType.WARRANTY, FilterReminderType.RETURN_OR_EXCHANGE));
        // With folder f1, the chosen dateFrom is passed as given, unset dateTo is absent, the two
        // tender types give five comma-separated names in the order shown, and the two reminder
        // types give warranty,return.
        Map<String, String> criteria = SBFilterReceiptUtils.getSearchFilter(filters, "f1").getParameters();

        assertEquals("f1", criteria.get("folder"));
        assertEquals("business", criteria.get("expenseType"));
        assertEquals("2026-11-01", criteria.get("dateFrom"));
        assertNull(criteria.get("dateTo"));
        assertEquals("Cash,Interac,Debit,InternationalMaestro,UKMaestro", criteria.get("tenderType"));
        assertEquals("warranty,return", criteria.get("reminders"));
    }
}
