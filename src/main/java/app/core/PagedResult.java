package app.core;

import androidx.core.util.Pair;

/**
 * The transactions of one status (pending or posted) that a search finds, a page at a time; the
 * pair names the search parameter and its value, such as the account number. Built over an
 * account search, it holds every transaction that the search's filter finds.
 */
public class PagedResult extends CallbackResultAdapter<AccountTransaction, WorkSpecRecord> {
    private final AsyncWorkRepository repository;
    private final String requestType;
    private final Pair<String, String> requestParams;
    private final String status;
    private AccountSearchRequest search;

    public PagedResult(AsyncWorkRepository repository, String requestType, Pair<String, String> requestParams, String status) {
        this.repository = repository;
        this.requestType = requestType;
        this.requestParams = requestParams;
        this.status = status;
    }

    public PagedResult(AccountSearchRequest search) {
        this(search.repository, null, Pair.create("", ""), null);
        this.search = search;
    }

    @Override
    protected TypedFuture buildTask(Object params) {
        IndexFetchCriteria criteria = (IndexFetchCriteria) params;
        WorkName search = this.search != null ? this.search.buildRequest() : new WorkName(requestType);
        if ("accountNumber".equals(requestParams.first)) {
            search.setAccountNumber(requestParams.second);
        }
        search.setStatus(status);
        search.setPage(criteria.getPageIndex(), criteria.getPageSize());
        return repository.getWorkSpecByNameAsync(search, this);
    }
}
