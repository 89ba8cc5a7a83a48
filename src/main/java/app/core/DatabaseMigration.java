/*
 * Base for one schema migration step: a subclass fixes its source and target versions through the
 * constructor and applies the change in migrate.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {
    public final int fromVersion;
    public final int toVersion;

    public DatabaseMigration(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    /**
     * Gets a non-null database; nothing here checks that the two versions differ or that toVersion
     * is greater.
     */
    public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}
