package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Adds a Closeable and a TypedIterable together.
 */
public interface CloseableCursor<T> extends TypedIterable<T>, Closeable {

	/**
	 * Redeclared from Closeable; implementations may still drop the IOException.
	 */
	@Override
	void close() throws IOException;
}
