package app.core;

import java.util.List;

/**
 * The managed-account service's list of accounts.
 */
public class AccountList {
    private List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }
}
