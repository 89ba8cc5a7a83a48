package app.core;

import java.util.List;

/**
 * The body of GET {orgcode}/accounts on the statements API.
 */
public class GetAccountsResponse {
    private List<StatementAccount> accounts;

    public List<StatementAccount> getAccounts() {
        return accounts;
    }
}
