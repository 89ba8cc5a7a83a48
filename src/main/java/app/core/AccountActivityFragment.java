/*
 * On creation the fragment reads the account from its input data, looks up the async repository
 * and the receipts plugin, registers for the matching event and starts loading the pending and
 * posted transactions. show swaps in a paged list, and fetch loads its pages one after another
 * from onFetchEnd until the last page, then hands the whole list to the receipts plugin for
 * matching. When matching finishes, the event refreshes the adapter on the UI thread. A date
 * filter result replaces the list with a search result, and callbacks still arriving for the
 * replaced list stop at the identity check in fetch.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.util.Pair;

import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;

/**
 * An account's transactions, pending then posted (TransactionListAdapter), the debits with a
 * receipt marked once the receipts plugin has matched them; a date range (path
 * account.datefilter) narrows them to what the account search finds, and a transaction opens its
 * detail (path transaction.detail).
 */
public class AccountActivityFragment extends BaseNavFragment {
    /**
     * The same request type goes to the pending/posted collection and to the date-filtered search,
     * so both ask for the same kind of data.
     */
    private static final String REQUEST_TYPE = "transactions";
    /**
     * The event name is registered in onCreate and removed in onDestroy with the same listener
     * object; both calls need the same name to pair up.
     */
    private static final String MATCHED = "TXMATCHING_LISTENER";

    private Account account;
    private AsyncWorkRepository repository;
    private DigitalReceiptsTransactionPlugin receiptsPlugin;
    private PagedList<AccountTransaction> transactions;
    private TransactionListAdapter adapter;

    /**
     * The event may arrive off the main thread, so the refresh is posted to the UI thread. It is
     * skipped when the fragment has no activity, or before onCreateView has built the adapter.
     */
    private final EventListener<Object> matched = new EventListener<Object>() {
        @Override
        public void onEvent(Object event) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The input data must be an Account: another type fails this cast, and a null makes
        // account.getId() throw two lines below.
        account = (Account) getInputData();
        repository = PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class);
        receiptsPlugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);
        EventManager.getInstance().addListener(matched, MATCHED);
        // onCreate runs before onCreateView, so show stores the list while the adapter is still
        // null; onCreateView then builds the adapter from the stored list.
        show(new PendingPostedCollection(repository, REQUEST_TYPE, Pair.create("accountNumber", account.getId())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.account_activity, container, false);
        // The adapter is built from whatever list show stored last, so a list swapped in before
        // the view existed is still the one shown.
        adapter = new TransactionListAdapter(getActivity(), transactions, new MaskFormatter());
        adapter.setReceiptsPlugin(receiptsPlugin);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped transaction is wrapped with the account's display name and the
                // receipts plugin, so the detail screen can reach its receipt.
                ReceiptEntry entry = new ReceiptEntry(adapter.getItem(position), account.getDisplayName());
                entry.setPlugin(receiptsPlugin);
                NavigationHelper.openPathWithArg("transaction.detail", getActivity(), entry);
            }
        });
        return list;
    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().removeListener(matched, MATCHED);
        super.onDestroy();
    }

    /** Shows these transactions, and loads them all, a page at a time. */
    private void show(PagedList<AccountTransaction> list) {
        // transactions is the list the fetch callbacks compare against. Setting it first makes any
        // older list's pending callbacks stop.
        transactions = list;
        if (adapter != null) {
            adapter.setPagedList(list);
        }
        fetch(list);
    }

    private void fetch(final PagedList<AccountTransaction> list) {
        try {
            list.fetch(new ListConfig() {
                @Override
                public void onFetchEnd(PagedList page) {
                    // A date filter may have replaced the list while this page was loading. The
                    // identity check drops a stale list's callbacks, so that list neither
                    // refreshes the adapter nor keeps fetching.
                    if (list != transactions) {
                        return;
                    }
                    if (adapter != null) {
                        adapter.refresh();
                    }
                    // Each finished page starts the next fetch, so a list of three pages makes
                    // three chained fetches. Matching runs once, after the last page, on the whole
                    // list.
                    if (!list.isLastPage()) {
                        fetch(list);
                    } else if (receiptsPlugin != null) {
                        receiptsPlugin.matchTransactions(getActivity(), list);
                    }
                }
            });
        } catch (Throwable e) {
            // Any failure in starting a fetch, checked or not, is rethrown unchecked and is not
            // handled here.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.account_activity_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.account_date_range) {
            // The filter screen hands its FilterRequest back under this same path key, and
            // onBackResult reads it there.
            NavigationHelper.openPathWithArg("account.datefilter", getActivity(), new FilterRequest());
            return true;
        } else if (item.getItemId() == R.id.account_linked_accounts) {
            NavigationHelper.openPathWithArg("acctmgmt.externalAccounts", getActivity(), account);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackResult(String key, Object result) {
        // Results under other keys, or of another type, are ignored, and the current list stays.
        if ("account.datefilter".equals(key) && result instanceof FilterRequest) {
            FilterRequest filter = (FilterRequest) result;
            // The filtered search replaces the pending/posted list for the same account id. show
            // then rebinds the adapter and starts paging again.
            show(new PagedResult(new AccountSearchRequest(repository, REQUEST_TYPE, filter.getType(), filter.getParams(), account.getId())));
        }
    }
}
