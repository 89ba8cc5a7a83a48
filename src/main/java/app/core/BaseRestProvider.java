package app.core;

/**
 * The feature REST provider base under the name the Java providers use.
 */
public abstract class BaseRestProvider<A> extends DigitalRestProvider<A> {
}
