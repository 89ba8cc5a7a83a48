/*
 * Runs one cached SQLite statement against one item or against many. Each call acquires a
 * statement from the cached-instance provider and lets the subclass bind values through bindArgs.
 * It then runs executeUpdateDelete and releases the statement, even when binding or execution
 * throws. The two batch methods reuse one acquired statement for every item, rebinding it before
 * each run, and return the sum of the affected-row counts.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BatchExecutor<T> extends CachedInstanceProvider {
    /**
     * The same statement object is rebound for each item in a batch, so an implementation must set
     * every placeholder each time and not rely on earlier bindings.
     */
    protected abstract void bindArgs(SupportSQLiteStatement cachedInstance, T t);

    @Override
    protected abstract String getCacheKey();

    public BatchExecutor(InstanceStore instanceStore) {
        super(instanceStore);
    }

    public final int executeSingle(T t) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bindArgs(acquire, t);
            return acquire.executeUpdateDelete();
        } finally {
            release(acquire);
        }
    }

    /**
     * An empty iterable runs nothing and returns 0. Counts add up per item, so items that change
     * 1, 0 and 2 rows return 3.
     */
    public final int executeAll(Iterable<T> iterable) {
        int i;
        SupportSQLiteStatement acquire = acquire();
        try {
            i = 0;
            for (T t2 : iterable) {
                bindArgs(acquire, t2);
                i += acquire.executeUpdateDelete();
            }
            release(acquire);
            return i;
        } catch (Throwable th) {
            release(acquire);
            throw th;
        }
    }

    /**
     * Same loop as executeAll but over an array, so a null array throws before any statement runs
     * and the statement is still released.
     */
    public final int executeArray(T[] tArr) {
        int i;
        SupportSQLiteStatement acquire = acquire();
        try {
            int length = tArr.length;
            int i2 = 0;
            i = 0;
            while (i2 < length) {
                bindArgs(acquire, tArr[i2]);
                i += acquire.executeUpdateDelete();
                i2++;
            }
            release(acquire);
            return i;
        } catch (Throwable th) {
            release(acquire);
            throw th;
        }
    }
}
