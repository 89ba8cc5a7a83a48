/*
 * A multiple-choice list of accounts whose rows and selection are held by an AccountListAdapter2
 * built from an AccountSelectionData. Setting the selection data rebuilds the adapter from its
 * accounts and selected accounts. selectAccount and getSelectedAccounts forward to that adapter,
 * and do nothing or return null until an adapter exists.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

/**
 * Custom implementation of ListView used to process accounts for selection
 * based on configurable properties.
 */
public class AccountSelectionListView extends ListView {

    private AccountSelectionData selectionData;
    private AccountListAdapter2 adapter;

    public AccountSelectionListView(Context context) {
        super(context);
        configure();
    }

    public AccountSelectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public AccountSelectionListView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    /**
     * Every constructor ends here, so multiple choice is set however the view is created.
     */
    private void configure() {
        setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    public void setAccountSelectionData(AccountSelectionData selectionData) {
        this.selectionData = selectionData;
        refreshAdapter();
    }

    /**
     * Throws NullPointerException if called before setAccountSelectionData, since selectionData is
     * still null; each call builds a new adapter from selectionData's current lists.
     */
    public void refreshAdapter() {
        List<Account> accounts = selectionData.getAccounts();
        List<Account> selectedAccounts = selectionData.getSelectedAccounts();
        adapter = new AccountListAdapter2(accounts, selectedAccounts);
        setAdapter(adapter);
    }

    public void selectAccount(Account account) {
        if (adapter != null) {
            adapter.select(account);
        }
    }

    public List<Account> getSelectedAccounts() {
        List<Account> selected = null;
        if (adapter != null) {
            selected = adapter.getSelectedAccounts();
        }
        return selected;
    }

}
