/*
 * Nested constants for a SQLite language-resource store: the database file name, the table name
 * and column names, and SQL strings built from them to create and drop the table.
 */
package app.core;

import android.provider.BaseColumns;

public interface LangSchema {

    public interface LangDatabase {
        /**
         * Evaluates to "CREATE TABLE Resource (FILE_NAME TEXT, KEY TEXT, VALUE TEXT)"; the _ID
         * column inherited from BaseColumns is not part of it.
         */
        public static final String CREATE_TABLE_SQL = new StringBuilder().append("CREATE TABLE ").append(ResourceTable.TABLE_NAME).append(" (").append(ResourceTable.ResourceColumns.FILE_NAME_COLUMN).append(" TEXT, ").append(ResourceTable.ResourceColumns.KEY_COLUMN).append(" TEXT, ").append(ResourceTable.ResourceColumns.VALUE_COLUMN).append(" TEXT)").toString();
        public static final String DATABASE_NAME = "LangRegistry.db";
        /**
         * Evaluates to "DROP TABLE IF EXISTS Resource", which does not fail when the table is
         * missing.
         */
        public static final String DROP_TABLE_SQL = new StringBuilder().append("DROP TABLE IF EXISTS ").append(ResourceTable.TABLE_NAME).toString();

        public interface ResourceTable {

            public interface ResourceColumns extends BaseColumns {
                public static final String FILE_NAME_COLUMN = "FILE_NAME";
                public static final String KEY_COLUMN = "KEY";
                public static final String VALUE_COLUMN = "VALUE";
            }
            public static final Integer DATABASE_VERSION = 1;
            public static final String TABLE_NAME = "Resource";
        }

    }
}
