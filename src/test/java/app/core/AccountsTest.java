package app.core;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import androidx.core.util.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import com.priverio.core.SensibillSDK;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * A fresh server for each test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // serve also points the app's server URL at this server, so it has to run before launch.
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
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
        AppShell.perform("tap:Linked Accounts");
        // perform settles after each tap, so the path is read only once the new screen is up.
        assertEquals("acctmgmt.externalAccounts", AppShell.path());

        // The trailing asterisk is part of the listed text, which find matches exactly.
        AppShell.perform("tap:Other Bank Savings*");
        assertEquals("acctmgmt.externalAccountDetail", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Other Bank"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "011000015"));

        AppShell.perform("tap:Delete");
        AppShell.perform("tap:Yes");

        assertEquals("acctmgmt.externalAccounts", AppShell.path());
        // The confirmation is read from the dialog, because topWindow prefers the latest dialog
        // still showing over the activity.
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your account was successfully deleted."));
        AppShell.perform("tap:OK");
        assertNull(AppShell.find(AppShell.topWindow(), "Other Bank Savings*"));

        AppShell.perform("tap:Add");
        // Steps of the form type:#id fill fields by their resource entry name.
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
    public void aSearchTakesItsDateRangeAndOtherFiltersTheDefaultWindow() {
        AsyncWorkRepository repository = new AsyncWorkRepository(new RestAccountRepository());
        Map<String, Object> dates = new HashMap<>();
        dates.put("startDate", "2026-11-01");
        dates.put("endDate", "2026-11-30");
        // A date filter takes its start and end straight from the values map.
        WorkName byDate = new AccountSearchRequest(repository, "transactions", TransactionFilter.FilterType.DATE, dates, "chk-1001").buildRequest();
        assertEquals("2026-11-01", byDate.getStartDate());
        assertEquals("2026-11-30", byDate.getEndDate());

        Map<String, Object> amounts = new HashMap<>();
        amounts.put("lowAmount", 10.0);
        amounts.put("highAmount", 100.0);
        WorkName byAmount = new AccountSearchRequest(repository, "transactions", TransactionFilter.FilterType.AMOUNT, amounts, "chk-1001").buildRequest();
        // Any other filter gets a default window, from 90 days before today to today, both as
        // yyyy-MM-dd. For example, a run on 2026-12-31 expects a start of 2026-10-02.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -90);
        assertEquals(format.format(start.getTime()), byAmount.getStartDate());
        assertEquals(format.format(Calendar.getInstance().getTime()), byAmount.getEndDate());

        // With no filter type, no start date is set.
        assertNull(new AccountSearchRequest(repository, "transactions", "chk-1001").buildRequest().getStartDate());
    }

    /** The row of the account activity that shows this description. */
    private static View row(String description) {
        // Walks up from the matched text to the view whose parent is the ListView, which is the
        // row. It returns null when the text is not shown.
        View view = AppShell.find(AppShell.topWindow(), description);
        while (view != null && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void anAccountsTransactionsArePendingThenPostedWithTheDebitThatHasAReceiptMarked() throws Exception {
        // The receipts entry is opened after its authentication is forgotten, then back steps pop
        // screens until the tab host is on top again.
        DigitalReceiptsTest.forgetReceiptsAuthentication();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Receipts");
        while (!(AppShell.current() instanceof TabHostActivity)) {
            AppShell.perform("back");
        }
        AppShell.perform("tap:Accounts");
        AppShell.perform("tap:Everyday Checking");
        assertEquals("account.activity", AppShell.path());

        View pending = row("Grocery Market");
        assertEquals(View.VISIBLE, pending.findViewById(R.id.transaction_pending).getVisibility());
        // A pending row shows an empty running balance.
        assertEquals("", ((TextView) pending.findViewById(R.id.transaction_balance)).getText().toString());
        View posted = row("Payroll Deposit");
        assertEquals(View.GONE, posted.findViewById(R.id.transaction_pending).getVisibility());
        assertEquals("$1,800.00", ((TextView) posted.findViewById(R.id.transaction_amount)).getText().toString());
        assertEquals("$2,510.25", ((TextView) posted.findViewById(R.id.transaction_balance)).getText().toString());
        ListView list = AppShell.current().findViewById(R.id.account_transactions);
        // Position 0 holds the pending transaction, because pending rows come before posted ones.
        assertEquals("Grocery Market", ((AccountTransaction) list.getItemAtPosition(0)).getDescription());
        // 5 is the 1 pending plus the 4 posted transactions, the same counts the pending-posted
        // test checks.
        assertEquals(5, list.getCount());

        // The receipt marker appears only after background work, so this settles up to 250 times
        // until it shows; the assertion below fails if it never does.
        for (int i = 0; i < 250 && row("Electric Company").findViewById(R.id.transaction_receipt).getVisibility() != View.VISIBLE; i++) {
            AppShell.settle();
        }
        assertEquals(View.VISIBLE, row("Electric Company").findViewById(R.id.transaction_receipt).getVisibility());
        assertEquals(View.GONE, row("Grocery Market").findViewById(R.id.transaction_receipt).getVisibility());

        AppShell.perform("tap:Electric Company");
        assertEquals("transaction.detail", AppShell.path());
        // Scrolls the detail's first list to position 1 so that View Receipt is laid out and can
        // be found.
        AppShell.scrollTo(AppShell.topWindow(), 1);
        assertNotNull(AppShell.find(AppShell.topWindow(), "View Receipt"));
        // Releases the receipt SDK set up during this test, since tearDown does not.
        SensibillSDK.INSTANCE.release();
    }

    /**
     * DatePickerDialog months count from 0, so 10 means November.
     */
    private static void pick(String field, int year, int month, int day) {
        AppShell.perform("tap:" + field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        AppShell.perform("tap:OK");
    }

    @Test
    public void theDateRangeRefusesAnEndBeforeItsStartAndNarrowsTheTransactionsToIt() {
        AppShell.perform("tap:Accounts");
        AppShell.perform("tap:Everyday Checking");
        AppShell.perform("tap:Date Range");
        assertEquals("account.datefilter", AppShell.path());
        pick("Start Date", 2026, 10, 20);
        // End 5 November before start 20 November must be refused.
        pick("End Date", 2026, 10, 5);
        AppShell.perform("tap:CONTINUE");
        // The refusal comes as a dialog fragment under this tag.
        assertNotNull(((FragmentActivity) AppShell.current()).getSupportFragmentManager().findFragmentByTag("account.datefilter.error"));
        assertNotNull(AppShell.find(AppShell.topWindow(), "Your start date comes after your end date."));
        AppShell.perform("tap:OK");

        // The range 20 to 30 November keeps Electric Company and leaves out the three others
        // checked.
        pick("End Date", 2026, 10, 30);
        AppShell.perform("tap:CONTINUE");
        assertEquals("account.activity", AppShell.path());
        assertNotNull(AppShell.find(AppShell.topWindow(), "Electric Company"));
        assertNull(AppShell.find(AppShell.topWindow(), "Payroll Deposit"));
        assertNull(AppShell.find(AppShell.topWindow(), "Check 1043"));
        assertNull(AppShell.find(AppShell.topWindow(), "Grocery Market"));
    }

    @Test
    public void pendingTransactionsComeBeforePostedOnes() throws Throwable {
        PendingPostedCollection transactions = new PendingPostedCollection(new AsyncWorkRepository(new RestAccountRepository()),
                "transactions", Pair.create("accountNumber", "chk-1001"));

        // Each fetch loads one page: first the pending list (1 item), then the posted one (4).
        // settle lets each answer arrive before the state is read.
        transactions.fetch(null);
        AppShell.settle();
        assertEquals(PendingPostedCollection.Status.PENDING, transactions.getState());
        assertEquals(1, transactions.getPendingList().size());
        assertEquals(0, transactions.getPostedList().size());

        transactions.fetch(null);
        AppShell.settle();
        assertEquals(PendingPostedCollection.Status.POSTED, transactions.getState());
        assertEquals(4, transactions.getPostedList().size());
        assertEquals(5, transactions.size());
        // After the posted page there is nothing more to fetch.
        assertTrue(transactions.isLastPage());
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
