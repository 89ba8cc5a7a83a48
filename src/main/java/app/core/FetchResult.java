package app.core;

/**
 * Listens to the navigation controller's data loads.
 */
public class FetchResult {
}
