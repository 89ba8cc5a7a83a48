package com.priverio.ormsqlcipher;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/**
 * Hands out the one database helper of the process, counting its users, as ORMLite's
 * OpenHelperManager does: the helper opens its database through the SQLite that net.sqlcipher
 * gives, and each getHelper is matched by a releaseHelper.
 */
public final class OpenHelperCipherManager {
    private OpenHelperCipherManager() {
    }

    public static <H extends OrmLiteSqliteOpenHelper> H getHelper(Context context, Class<H> helperClass) {
        return OpenHelperManager.getHelper(context, helperClass);
    }

    public static void releaseHelper() {
        OpenHelperManager.releaseHelper();
    }
}
