/*
 * Turns a paged response into a PageResult by passing its data, then the total count, page size
 * and page number read from its paging block.
 */
package app.core;

public abstract class CallbackResultAdapter<T, P extends PagedResponse<T>> extends AbstractCallbackAdapter<T, P> {

    @Override
    protected PageResult<T> createResult(P response) {
        return new PageResult<>(response.getData(),
                response.getPaging().getTotalCount(),
                response.getPaging().getPageSize(),
                response.getPaging().getPageNumber());
    }
}
