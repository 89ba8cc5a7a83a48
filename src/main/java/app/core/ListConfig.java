package app.core;

/**
 * Hears how a fetch of a paged list goes: started, ended, failed or cancelled.
 */
public interface ListConfig {
    default void onFetchStart(PagedList list) {
    }

    default void onFetchEnd(PagedList list) {
    }

    default void onFetchFailed(PagedList list, Throwable error) {
    }

    default void onFetchCancelled(PagedList list) {
    }
}
