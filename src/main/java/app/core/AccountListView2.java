/*
 * A single-choice ListView whose AccountAdapter comes from an AccountSelectionData; every
 * constructor sets the choice mode, and setting the data rebuilds the adapter.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

public class AccountListView2 extends ListView {
    private AccountAdapter adapter;
    private AccountSelectionData accountData;

    public AccountListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChoiceMode();
    }

    public AccountListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChoiceMode();
    }

    public AccountListView2(Context context) {
        super(context);
        initChoiceMode();
    }

    private void initChoiceMode() {
        setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    public void setAccountSelectionData(AccountSelectionData accountData) {
        this.accountData = accountData;
        refreshAdapter();
    }

    /**
     * Builds a new adapter from the stored accounts and the selected account on every call;
     * setAccountSelectionData must run first, or accountData is null and this throws
     * NullPointerException.
     */
    public void refreshAdapter() {
        List<Account> accounts = accountData.getAccounts();
        Account selectedAccount = accountData.getSelected();
        adapter = new AccountAdapter(accounts, selectedAccount);
        setAdapter(adapter);
    }
}
