package app.core;

import com.j256.ormlite.dao.CloseableIterator;

/**
 * An Iterable that can also hand out a CloseableIterator<T>.
 */
public interface TypedIterable<T> extends Iterable<T> {
    CloseableIterator<T> typedIterator();
}
