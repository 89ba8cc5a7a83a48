package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Where CachedInstanceProvider takes its statements: get compiles the statement of a key, clear
 * comes before each acquire.
 */
public interface InstanceStore {
    void clear();

    SupportSQLiteStatement get(String key);
}
