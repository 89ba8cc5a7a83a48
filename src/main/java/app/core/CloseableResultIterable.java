package app.core;

import java.io.IOException;
import java.util.Iterator;

/**
 * Only the most recently opened iterator is tracked, and close() releases only that one.
 */
public class CloseableResultIterable<T> implements CloseableCursor<T> {
    private TypedIterator<T> cursor;
    private final TypedIterable<T> source;

    @Override
    public Iterator iterator() {
        return getIterator();
    }

    public CloseableResultIterable(TypedIterable<T> source2) {
        this.source = source2;
    }

    public TypedIterator<T> getIterator() {
        return typedIterator();
    }

    @Override
    public TypedIterator<T> typedIterator() {
        // Checks the cursor is open before a new iterator is taken from the source.
        CursorUtils.ensureOpen(this);
        TypedIterator<T> typedIterator = this.source.typedIterator();
        // This replaces any earlier iterator without closing it.
        this.cursor = typedIterator;
        return typedIterator;
    }

    @Override
    public void close() throws IOException {
        TypedIterator<T> cursor2 = this.cursor;
        // Clearing the field makes a second close() do nothing.
        if (cursor2 != null) {
            cursor2.close();
            this.cursor = null;
        }
    }
}
