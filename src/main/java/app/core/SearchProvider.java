package app.core;

/**
 * Searches the bank's branches and ATMs by the given criteria.
 */
public interface SearchProvider {

    TypedFuture<SearchResult> search(BaseCriteria criteria, Callback2<SearchResult> callback);
}
