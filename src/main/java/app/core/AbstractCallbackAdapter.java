package app.core;

/**
 * A paged list whose pages come back from a service call as responses: fetchPage asks the fetch
 * hook for the next page, and each response becomes a page through createResult.
 */
public abstract class AbstractCallbackAdapter<T, P> extends PagedList<T> implements Callback2<P> {
    private int pageIndex;

    protected abstract PageResult<T> createResult(P response);

    /**
     * Starts the service call for one page; its response comes back through onSuccess or onError.
     */
    protected TypedFuture buildTask(Object params) {
        return adaptItem(params);
    }

    protected TypedFuture adaptItem(Object params) {
        return fetchOperation(params);
    }

    protected TypedFuture fetchOperation(Object params) {
        return createRequest(params);
    }

    protected TypedFuture createRequest(Object params) {
        return map(params);
    }

    protected TypedFuture map(Object params) {
        throw new UnsupportedOperationException("No fetch for " + getClass().getName());
    }

    /**
     * Whether the pages loaded still stand for the whole list.
     */
    public boolean isValid() {
        return !isFailed();
    }

    @Override
    protected void fetchPage() {
        buildTask(new IndexFetchCriteria(pageIndex, getPageSize()));
    }

    @Override
    public void onSuccess(P response) {
        pageIndex++;
        applyResult(createResult(response));
    }

    @Override
    public void onError(Exception e) {
        onFetchError(e);
    }
}
