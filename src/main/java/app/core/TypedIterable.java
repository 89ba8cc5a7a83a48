package app.core;

/**
 * An Iterable that can also hand out a TypedIterator<T>.
 */
public interface TypedIterable<T> extends Iterable<T> {
    TypedIterator<T> typedIterator();
}
