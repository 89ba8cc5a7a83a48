package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs a query on a database and gives its cursor, with the options it was made with.
 */
public interface CursorFactory {
    Cursor query(SQLiteDatabase database, String sql, String[] args, QueryOptions options);

    QueryOptions getOptions();
}
