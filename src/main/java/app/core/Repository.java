package app.core;

/**
 * A source of server data registered as a plugin.
 */
public interface Repository {
}
