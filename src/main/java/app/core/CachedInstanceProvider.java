/*
 * Hands out compiled SQLite statements from an InstanceStore, keyed by the subclass's
 * getCacheKey(), and keeps one shared statement for a single holder at a time. Every acquire()
 * first calls prepare(), which by default clears the store. An atomic flag decides whether the
 * caller gets the shared statement or a separately fetched one. The shared statement stays claimed
 * until release() is called with it.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.RestrictTo;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class CachedInstanceProvider {
    private volatile SupportSQLiteStatement cachedInstance;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private final InstanceStore store;

    protected abstract String getCacheKey();

    public CachedInstanceProvider(InstanceStore store) {
        this.store = store;
    }

    protected void prepare() {
        this.store.clear();
    }

    private SupportSQLiteStatement createInstance() {
        return this.store.get(getCacheKey());
    }

    private SupportSQLiteStatement getInstance(boolean isSharedInstance) {
        if (isSharedInstance) {
            if (this.cachedInstance == null) {
                this.cachedInstance = createInstance();
            }
            return this.cachedInstance;
        }
        return createInstance();
    }

    public SupportSQLiteStatement acquire() {
        prepare();
        // compareAndSet succeeds only for a caller that finds the flag false; that caller gets the
        // shared statement, and anyone who calls while it is held gets a separate one.
        return getInstance(this.inUse.compareAndSet(false, true));
    }

    public void release(SupportSQLiteStatement instance) {
        // Only the shared statement clears the flag; releasing a separately fetched statement
        // changes nothing.
        if (instance == this.cachedInstance) {
            this.inUse.set(false);
        }
    }
}
