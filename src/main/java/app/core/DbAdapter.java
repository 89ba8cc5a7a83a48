package app.core;

/**
 * The database adapter that ServiceLocator hands out.
 */
public interface DbAdapter {
}
