/*
 * Requests one page of accounts asynchronously and checks the account list it ends up holding.
 * buildTask casts its parameter to IndexFetchCriteria and passes it to fetchAccounts.
 * fetchAccounts writes the stored page index onto the criteria, builds a request through
 * buildRequest and dispatches it with this task as the callback, keeping the returned future in
 * response. The page index and type filters are read while the request is built, so they must be
 * set before the task runs; accounts are stored through setAccounts and checked by isValid.
 */
package app.core;

import java.util.List;

/**
 * Call back task that when executed make a request to get the users accounts and
 * return the result in a list of Account objects.
 */
public class AccountListTask extends CallbackResultAdapter {

    protected AsyncWorkRepository dispatcher;
    /**
     * Null until fetchAccounts runs, and replaced by the new future on each run.
     */
    protected TypedFuture<AccountResponse> response;
    /**
     * Null turns filtering off; an empty list turns it on without sending any type filter.
     */
    protected List<String> typeFilters;
    protected List<Account> accounts;
    /**
     * Copied into the criteria on each fetch, overwriting whatever page index the caller put
     * there, null included.
     */
    private Integer pageIndex;

    public AccountListTask(AsyncWorkRepository dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    protected TypedFuture buildTask(Object params) {
        // Throws ClassCastException if params is not an IndexFetchCriteria.
        IndexFetchCriteria criteria = (IndexFetchCriteria) params;
        return fetchAccounts(criteria);
    }

    protected TypedFuture<AccountResponse> fetchAccounts(IndexFetchCriteria criteria){

        criteria.setPageIndex(pageIndex);

        AccountRequest request = buildRequest(
                criteria.getPageIndex(),
                criteria.getPageSize());
        // Page index and size are read back from the criteria after the overwrite above, so the
        // request carries the task's own page index.
        request.setPageIndex(criteria.getPageIndex());
        request.setPageSize(criteria.getPageSize());
        response = dispatcher.getWorkSpecInfoAsync(request, this);
        return response;
    }

    protected AccountRequest buildRequest(Integer pageIndex, Integer pageSize) {

        AccountRequest request = new AccountRequest();

        // All six account types are always requested, whatever the filters hold.
        request.addAccountType(AccountType.balance.toString());
        request.addAccountType(AccountType.external.toString());
        request.addAccountType(AccountType.activity.toString());
        request.addAccountType(AccountType.checking.toString());
        request.addAccountType(AccountType.creditcard.toString());
        request.addAccountType(AccountType.transfer.toString());

        // With null filters, filtering is off; with an empty list, filtering is on but no filter
        // list is set; with a non-empty list, both are set.
        if (typeFilters != null) {
            request.setFilterEnabled(true);
            if (typeFilters.size() > 0) {
                request.setTypeFilters(typeFilters);
            }
        } else {
            request.setFilterEnabled(false);
        }

        return request;
    }

    public TypedFuture<AccountResponse> getResponse() {
        return response;
    }

    @Override
    public boolean isValid() {
        // allAccountsValid returns false for a null list, so the short-circuit reaches
        // accounts.size() only when accounts is non-null; the count must also equal size() from
        // the superclass.
        return allAccountsValid()
                && size() == accounts.size();
    }

    private boolean allAccountsValid() {
        boolean result = false;
        if (accounts != null) {
            int numaccounts = 0;
            for (Account account : accounts) {
                if (hasNumber(account)) {
                    numaccounts++;
                }
            }
            // An empty list passes, since zero numbered accounts equals a size of zero; three
            // accounts with one missing number give 2 against 3, so the result is false.
            if (numaccounts == accounts.size()) {
                result = true;
            }
        }
        return result;
    }

    // "-.-" stands for an account number that is not available
    private boolean hasNumber(Account account) {
        return !account.getNumberText(account).equals("-.-");
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> amounts) {
        this.accounts = amounts;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTypeFilters(List<String> typeFilters) {
        this.typeFilters = typeFilters;
    }

}
