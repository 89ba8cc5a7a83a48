package app.core;

import java.util.List;

/**
 * Where the accounts that have statements come from.
 */
public interface AccountProvider {
    List<StatementAccount> getAccounts(GetAccountsRequest request);
}
