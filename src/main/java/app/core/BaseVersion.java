package app.core;

/**
 * Base of the app's version values.
 */
public abstract class BaseVersion {
}
