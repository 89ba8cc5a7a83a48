package app.core;

/**
 * The root of the navigation: where the app's menus start.
 */
public interface History {
}
