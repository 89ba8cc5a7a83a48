package app.core;

/**
 * A page of the locations that a locator search found.
 */
public class SearchResult extends PagedResponse<LocationDetail> {
}
