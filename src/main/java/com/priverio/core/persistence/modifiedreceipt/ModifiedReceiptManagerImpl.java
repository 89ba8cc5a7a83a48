/*
 * Stores and reads edited receipts in an encrypted database through an ORMLite DAO, scoping rows
 * to the user id given at construction. attachManager must run before any other method, since it
 * fills the database helper field that every query uses; releaseManager hands the shared helper
 * back. Every query catches SQLException, logs the stack trace and returns a neutral value (-1,
 * null, false, 0 or an empty list) instead of throwing.
 */
package com.priverio.core.persistence.modifiedreceipt;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.priverio.core.persistence.LocalReceiptsDatabaseHelper;
import com.priverio.ormsqlcipher.OpenHelperCipherManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import app.core.ExceptionLogger;

public class ModifiedReceiptManagerImpl implements ModifiedReceiptManager {

    private LocalReceiptsDatabaseHelper modifiedReceiptDatabaseHelper;

    private Context mContext;
    private String mUserId;

    /**
     * Loads the SQLCipher native libraries before any encrypted database is opened; the user id is
     * kept to tag new rows and filter queries.
     */
    public ModifiedReceiptManagerImpl(@NonNull Context context, @NonNull String userId) {
        mContext = context;
        SQLiteDatabase.loadLibs(context.getApplicationContext());
        mUserId = userId;
    }

    @Override
    public void attachManager() {
        // Until this runs the helper field is null and every other method would throw a
        // NullPointerException.
        modifiedReceiptDatabaseHelper = OpenHelperCipherManager.getHelper(mContext, LocalReceiptsDatabaseHelper.class);
    }

    @Override
    public long addModifiedReceipt(ModifiedReceipt modifiedReceipt) {
        try {
            // Must come before the conversion, because fromModifiedReceipt copies the user field
            // from the source into the row.
            modifiedReceipt.setUser(mUserId); // associates the receipt with the current user
            Dao<ModifiedRowReceipt, Long> localReceiptDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            ModifiedRowReceipt row = ModifiedRowReceipt.fromModifiedReceipt(modifiedReceipt);
            localReceiptDao.create(row);
            ExceptionLogger.log("adding draft receipt: %s", modifiedReceipt.toString());
            // The DAO's create fills in the generated id on the row object, which is why the row
            // rather than the source is read here.
            return row.getId();
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
            return -1;
        }
    }

    @Override
    public ModifiedReceipt getModifiedReceipt(long id) {
        try {
            Dao<ModifiedRowReceipt, Long> recordDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            // Returns null both when no row has that id and when the query fails.
            return recordDao.queryForId(id);
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
            return null;
        }
    }

    @Override
    public ModifiedReceipt getModifiedReceiptById(String receiptId) {
        try {
            Dao<ModifiedRowReceipt, Long> recordDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            // Not filtered by user; if several rows share the receipt id, only the first one
            // returned is used.
            List<ModifiedRowReceipt> resultList = recordDao.queryBuilder().where().eq("receiptId", receiptId).query();
            if (!resultList.isEmpty())
                return resultList.get(0);
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
        }
        return null;
    }

    @Override
    public void releaseManager() {
       OpenHelperCipherManager.releaseHelper();
    }


    @Override
    public List<ModifiedReceipt> getAllReceipts(boolean ascending) {
        try {
            final Dao<ModifiedRowReceipt, Long> recordDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            // Only the current user's rows are returned, ordered by the generated id; copying into
            // a new list widens the element type to ModifiedReceipt.
            List<ModifiedRowReceipt> list = recordDao.query(recordDao.queryBuilder().orderBy("id", ascending)
                    .where()
                    .eq(ModifiedRowReceipt.COLUMN_USER, mUserId)
                    .prepare()
            );
            return new ArrayList<>(list);
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
            return new ArrayList<>();
        }
    }

    @Override
    public boolean deleteById(long rowId) {
        try {
            final Dao<ModifiedRowReceipt, Long> localReceiptDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            int deleteCount = localReceiptDao.deleteById(rowId);
            // True only when exactly one row was removed, so a missing id gives false; no user
            // check is made.
            if (deleteCount == 1)
                return true;
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
        }
        return false;
    }

    @Override
    public int purgeRows() {
        try {
            final Dao<ModifiedRowReceipt, Long> localReceiptDao = modifiedReceiptDatabaseHelper.getModifiedReceiptDao();
            // Reads the current user's rows first, then deletes them as one batch and returns how
            // many went.
            final List<ModifiedRowReceipt> rows = localReceiptDao.queryBuilder().where()
                    .eq(ModifiedRowReceipt.COLUMN_USER, mUserId)
                    .query();
            return localReceiptDao.delete(rows);
        } catch (SQLException ex) {
            ExceptionLogger.logError(Log.getStackTraceString(ex));
            return 0;
        }
    }
}
