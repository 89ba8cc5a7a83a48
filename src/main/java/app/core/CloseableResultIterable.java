/*
 * Wraps a TypedIterable so that at most one of its iterators stays open: each call to iterator,
 * getIterator or typedIterator closes the previous cursor before asking the source for a new one,
 * and close releases the current cursor.
 */
package app.core;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.misc.IOUtils;

import java.io.IOException;
import java.util.Iterator;

public class CloseableResultIterable<T> implements CloseableCursor<T> {
    private CloseableIterator<T> cursor;
    private final TypedIterable<T> source;

    @Override
    public Iterator iterator() {
        return getIterator();
    }

    public CloseableResultIterable(TypedIterable<T> source2) {
        this.source = source2;
    }

    public CloseableIterator<T> getIterator() {
        return typedIterator();
    }

    @Override
    public CloseableIterator<T> typedIterator() {
        // Closes the earlier iterator, if any, before a new one is taken from the source.
        IOUtils.closeQuietly(this);
        CloseableIterator<T> typedIterator = this.source.typedIterator();
        this.cursor = typedIterator;
        return typedIterator;
    }

    @Override
    public void close() throws IOException {
        // typedIterator reaches this method through closeQuietly, so an IOException from the old
        // cursor is swallowed there.
        CloseableIterator<T> cursor2 = this.cursor;
        if (cursor2 != null) {
            cursor2.close();
            // Clearing the field makes a repeated close do nothing.
            this.cursor = null;
        }
    }
}
