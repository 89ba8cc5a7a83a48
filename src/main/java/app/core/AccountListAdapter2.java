/*
 * The adapter passes no single selection to AccountAdapter and keeps its own list instead;
 * isSelected checks membership in that list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Account rows of which several may be selected.
 */
public class AccountListAdapter2 extends AccountAdapter {
    private final List<Account> selectedAccounts;

    public AccountListAdapter2(List<Account> accounts, List<Account> selectedAccounts) {
        super(accounts, null);
        // The given selection is copied, so select never changes the caller's list.
        this.selectedAccounts = new ArrayList<Account>(selectedAccounts);
    }

    public void select(Account account) {
        // A duplicate is skipped, and the list is redrawn only when something was added.
        if (!selectedAccounts.contains(account)) {
            selectedAccounts.add(account);
            notifyDataSetChanged();
        }
    }

    public List<Account> getSelectedAccounts() {
        return selectedAccounts;
    }

    @Override
    protected boolean isSelected(Account account) {
        // contains uses equals, which Account does not override, so only the same instances count
        // as selected.
        return selectedAccounts.contains(account);
    }
}
