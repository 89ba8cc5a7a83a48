package app.core;

import java.util.concurrent.Future;

/**
 * A request under way, which the caller may cancel.
 */
public interface TypedFuture<T> extends Future<T> {
}
