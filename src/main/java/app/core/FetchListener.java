package app.core;

/**
 * Hears how the fetch of a paged list of T goes, under the names the transfer activity gives it.
 */
public interface FetchListener<T> extends ListConfig {
    void fetchStarted(PagedList<T> list);

    void fetchCompleted(PagedList<T> list);

    void fetchFailed(PagedList<T> list, Throwable error);

    void fetchCanceled(PagedList<T> list);

    @Override
    @SuppressWarnings("unchecked")
    default void onFetchStart(PagedList list) {
        fetchStarted(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void onFetchEnd(PagedList list) {
        fetchCompleted(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void onFetchFailed(PagedList list, Throwable error) {
        fetchFailed(list, error);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void onFetchCancelled(PagedList list) {
        fetchCanceled(list);
    }
}
