/*
 * Holds the accounts on offer, a single chosen account and a list of chosen accounts, as handed to
 * the account list views.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts offered for a choice, with the one or several already chosen.
 */
public class AccountSelectionData {
    private final List<Account> accounts;
    private final Account selected;
    private final List<Account> selectedAccounts;

    public AccountSelectionData(List<Account> accounts, Account selected, List<Account> selectedAccounts) {
        this.accounts = accounts;
        this.selected = selected;
        // A null list becomes an empty one, so getSelectedAccounts never returns null; accounts
        // and selected may still be null.
        this.selectedAccounts = selectedAccounts == null ? new ArrayList<Account>() : selectedAccounts;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public Account getSelected() {
        return selected;
    }

    public List<Account> getSelectedAccounts() {
        return selectedAccounts;
    }
}
