package app.core;

/**
 * The callback type Callback3 extends; it declares no methods of its own.
 */
public interface BaseCallback<T> {
}
