package app.core;

/**
 * The adapter ServiceLocator makes when none is set.
 */
public class DefaultDbAdapter implements DbAdapter {
}
