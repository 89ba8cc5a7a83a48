/*
 * Cursor factory that passes only the SQL and its arguments to rawQuery; getOptions returns null.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RawCursorFactory implements CursorFactory {

    @Override
    public Cursor query(SQLiteDatabase database, String sql, String[] args, QueryOptions options) {
        return database.rawQuery(sql, args);
    }

    @Override
    public QueryOptions getOptions() {
        return null;
    }
}
