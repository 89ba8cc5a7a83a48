package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.slf4j.Logger;

/**
 * A callback that makes sure to close the DB and make sure that the transaction was ended correctly.
 */
public class DatabaseCloseCallback implements Callback2<Void> {

    final SQLiteDatabase database;
    final SQLiteOpenHelper helper;

    public DatabaseCloseCallback(SQLiteOpenHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public void onSuccess(Void result) {
        // On success, any open transaction is committed before closing. setTransactionSuccessful
        // has to come before endTransaction, otherwise the changes are rolled back.
        try {
            // before we close the database, see if we are in a transaction
            if (database.inTransaction()) {
                // write our changes and end the transaction
                database.setTransactionSuccessful();
                database.endTransaction();
            }

            try {
                // A failure to close is only logged at debug level and then swallowed, so closing
                // never makes the callback fail.
                database.close();
            } catch (Exception ex2) {
                Logger logger;
                try {
                    // the logger is obtained from a reflectively resolved static accessor
                    logger = (Logger) ((Class) ClassDecoder.decode(0, 4, '\u7c30'))
                            .getDeclaredMethod("\u02ca", null).invoke(null, null);
                } catch (Throwable t) {
                    // rethrow the underlying cause of a reflection failure
                    Throwable cause = t.getCause();
                    // A reflective call wraps the real failure, so its cause is rethrown when one
                    // is present.
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                logger.debug("Unable to close database: " + ex2.getLocalizedMessage());
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave this method even though onSuccess declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // endTransaction runs without setTransactionSuccessful, so everything in the open
        // transaction is rolled back.
        try {
            // before we close the database, see if we are in a transaction
            if (database.inTransaction()) {
                // rollback and end the transaction. Do NOT set transaction successful!
                database.endTransaction();
            }

            try {
                database.close();
            } catch (Exception ex2) {
                Logger logger;
                try {
                    // the logger is obtained from a reflectively resolved static accessor
                    logger = (Logger) ((Class) ClassDecoder.decode(0, 4, '\u7c30'))
                            .getMethod("\u02ca", null).invoke(null, null);
                } catch (Throwable t) {
                    // rethrow the underlying cause of a reflection failure
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                logger.debug("Unable to close database: " + ex2.getLocalizedMessage());
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable escapes unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
