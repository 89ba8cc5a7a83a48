package app.core;

/**
 * The value a ValueHolder holds.
 */
public class ValueType {
}
