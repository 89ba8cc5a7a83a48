package app.core;

/**
 * The kind of value a ValueHolder is built with.
 */
public class ValueKind {
}
