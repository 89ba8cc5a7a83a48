package app.core;

/**
 * A service operation under way, which the caller may cancel.
 */
public interface Operation<T> extends TypedFuture<T> {
}
