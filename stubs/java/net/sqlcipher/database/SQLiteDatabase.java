/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native
 * library is built for Android's C library (it needs liblog.so) and loads on no JVM, x86 or Arm.
 * Its databases are Android's own SQLite here, unencrypted, which needs no library of the app's
 * loaded: loadLibs, the one member called, has nothing to load.
 */
package net.sqlcipher.database;

import android.content.Context;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    public static void loadLibs(Context context) {
    }
}
