/*
 * Holds a query's SQL and its typed bind values in parallel arrays, and recycles instances through
 * a shared pool keyed by capacity. acquire takes the smallest pooled instance that fits or builds
 * a new one. The bind methods record values by position, bindTo replays them in order onto another
 * binder, and release puts the instance back and trims the pool. bindFrom chains these steps by
 * acquiring an instance and letting a source query bind into it. Every pool access is synchronized
 * on POOL.
 */
package app.core;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pooled holder for a query's SQL and its bind arguments. Bind positions are 1-based.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BindArgs implements QuerySource, ArgBinder {
    /**
     * Type tags stored in types; a slot still at 0 matches none of them, so bindTo makes no call
     * for it.
     */
    private static final int NULL_TYPE = 1;
    private static final int LONG_TYPE = 2;
    private static final int DOUBLE_TYPE = 3;
    private static final int STRING_TYPE = 4;
    private static final int BLOB_TYPE = 5;
    @VisibleForTesting
    static final TreeMap<Integer, BindArgs> POOL = new TreeMap<>();
    @VisibleForTesting
    static final int POOL_MAX = 15;
    @VisibleForTesting
    static final int POOL_TRIM_TO = 10;
    /**
     * types[i] tells which parallel array holds the value bound at position i; the bind methods
     * never use index 0.
     */
    private final int[] types;
    @VisibleForTesting
    final long[] longs;
    @VisibleForTesting
    final double[] doubles;
    @VisibleForTesting
    final String[] strings;
    @VisibleForTesting
    final byte[][] blobs;
    @VisibleForTesting
    final int capacity;
    /**
     * Number of positions bindTo replays; it is set per query and is at most capacity when the
     * instance comes from acquire.
     */
    @VisibleForTesting
    int argCount;
    private volatile String sql;

    /**
     * The caller owns the returned instance and hands it back with release; the adapter's empty
     * close leaves the instance untouched.
     */
    public static BindArgs bindFrom(final QuerySource query) {
        final BindArgs bindArgs = BindArgs.acquire(query.getSql(), query.getArgCount());
        query.bindTo(new ArgBinder() {
            @Override
            public void bindNull(int position) {
                bindArgs.bindNull(position);
            }

            @Override
            public void bindLong(int position, long value) {
                bindArgs.bindLong(position, value);
            }

            @Override
            public void bindDouble(int position, double value) {
                bindArgs.bindDouble(position, value);
            }

            @Override
            public void bindString(int position, String value) {
                bindArgs.bindString(position, value);
            }

            @Override
            public void bindBlob(int position, byte[] value) {
                bindArgs.bindBlob(position, value);
            }

            @Override
            public void clearBindings() {
                bindArgs.clearBindings();
            }

            @Override
            public void close() {
            }
        });

        return bindArgs;
    }

    public static BindArgs acquire(String sql, int argCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest pooled capacity not below argCount; with capacities
            // 3 and 8 pooled and argCount 5, the instance of capacity 8 is taken and removed, so
            // no other caller can get it.
            Map.Entry<Integer, BindArgs> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                BindArgs args = entry.getValue();
                args.setQuery(sql, argCount);
                return args;
            }
        }

        // Nothing in the pool fits, so a new instance is sized exactly to argCount.
        BindArgs args = new BindArgs(argCount);
        args.setQuery(sql, argCount);
        return args;
    }

    private BindArgs(int capacity) {
        this.capacity = capacity;
        // The extra slot lets 1-based positions 1..capacity index directly; position 0 is unused,
        // and a position above capacity throws ArrayIndexOutOfBoundsException.
        final int arrCapacity = capacity + 1;
        this.types = new int[arrCapacity];
        this.longs = new long[arrCapacity];
        this.doubles = new double[arrCapacity];
        this.strings = new String[arrCapacity];
        this.blobs = new byte[arrCapacity][];
    }

    void setQuery(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    public void release() {
        // returns this instance to the pool, keyed by its capacity
        synchronized (POOL) {
            // An instance already pooled under the same capacity is replaced, and the pool no
            // longer tracks it.
            POOL.put(capacity, this);
            trimPool();
        }
    }

    private static void trimPool() {
        // once the pool grows past POOL_MAX, drop the largest entries down to POOL_TRIM_TO
        if (POOL.size() > POOL_MAX) {
            // Example: 16 entries exceed 15, so 16 - 10 = 6 of the largest keys are removed,
            // leaving 10.
            int entryCountFromTail = POOL.size() - POOL_TRIM_TO;
            for (Iterator<Integer> descendingIt = POOL.descendingKeySet().iterator();
                 entryCountFromTail > 0; entryCountFromTail--) {
                descendingIt.next();
                descendingIt.remove();
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(ArgBinder binder) {
        // Positions are replayed in ascending order; values bound above argCount are not read.
        for (int index = 1; index <= argCount; index++) {
            switch (types[index]) {
                case NULL_TYPE:
                    binder.bindNull(index);
                    break;
                case LONG_TYPE:
                    binder.bindLong(index, longs[index]);
                    break;
                case DOUBLE_TYPE:
                    binder.bindDouble(index, doubles[index]);
                    break;
                case STRING_TYPE:
                    binder.bindString(index, strings[index]);
                    break;
                case BLOB_TYPE:
                    binder.bindBlob(index, blobs[index]);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int position) {
        types[position] = NULL_TYPE;
    }

    @Override
    public void bindLong(int position, long value) {
        types[position] = LONG_TYPE;
        longs[position] = value;
    }

    @Override
    public void bindDouble(int position, double value) {
        types[position] = DOUBLE_TYPE;
        doubles[position] = value;
    }

    @Override
    public void bindString(int position, String value) {
        types[position] = STRING_TYPE;
        strings[position] = value;
    }

    @Override
    public void bindBlob(int position, byte[] value) {
        types[position] = BLOB_TYPE;
        blobs[position] = value;
    }

    public void copyFrom(BindArgs src) {
        int size = src.getArgCount() + 1;
        // Copies slots 0 through src's argCount; this instance's capacity must be at least that
        // count, or arraycopy throws. sql and argCount are not copied.
        System.arraycopy(src.types, 0, types, 0, size);
        System.arraycopy(src.longs, 0, longs, 0, size);
        System.arraycopy(src.strings, 0, strings, 0, size);
        System.arraycopy(src.blobs, 0, blobs, 0, size);
        System.arraycopy(src.doubles, 0, doubles, 0, size);
    }

    @Override
    public void clearBindings() {
        // Every slot is tagged NULL, so bindTo then binds null at each position. longs and doubles
        // keep their old values but are not read under a NULL tag. argCount stays as it was, and
        // getSql returns null until the next setQuery.
        Arrays.fill(types, NULL_TYPE);
        Arrays.fill(strings, null);
        Arrays.fill(blobs, null);
        sql = null;
    }

    @Override
    public void close() {
    }
}
