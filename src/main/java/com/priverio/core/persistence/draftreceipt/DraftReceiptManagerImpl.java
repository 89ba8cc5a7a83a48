/*
 * Stores and reads DraftRowReceipt rows through the helper's cached DAO. attachManager must run
 * first and releaseManager last, because dao() reads the helper field, which is null before attach
 * and after release. Single-column updates, queries and deletes all pass through three private
 * builders that add the user filter. SQL failures are logged and come back as false, 0, an empty
 * list or null instead of being thrown. Enum values are written as their ordinals.
 */
package com.priverio.core.persistence.draftreceipt;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.priverio.core.persistence.BaseRowReceipt;
import com.priverio.core.persistence.LocalReceiptsDatabaseHelper;
import com.priverio.rest.model.SBFolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.core.ExceptionLogger;

/**
 * The user's draft receipts in the device's receipt database: each row belongs to the user the
 * manager was made for, and every query reads only that user's rows.
 */
public class DraftReceiptManagerImpl implements DraftReceiptManager {
    private final Context context;
    private final String userId;
    private LocalReceiptsDatabaseHelper helper;

    public DraftReceiptManagerImpl(Context context, String userId) {
        this.context = context.getApplicationContext();
        this.userId = userId;
    }

    @Override
    public void attachManager() {
        // ORMLite counts each getHelper call on the shared helper, so every attach needs exactly
        // one release for the count to reach zero and close the database.
        helper = OpenHelperManager.getHelper(context, LocalReceiptsDatabaseHelper.class);
    }

    @Override
    public void releaseManager() {
        OpenHelperManager.releaseHelper();
        helper = null;
    }

    private Dao<DraftRowReceipt, Long> dao() throws SQLException {
        return helper.getDraftReceiptDao();
    }

    @Override
    public boolean addDraftReceipt(DraftRowReceipt receipt) {
        try {
            // Stamps the row with this manager's user, replacing any user already set, so the
            // filtered reads find it later.
            receipt.setUser(userId);
            // create returns the number of rows inserted, so true means the row was stored;
            // ORMLite then writes the generated id back into receipt, which is where the
            // controller reads the new draft's id.
            return dao().create(receipt) == 1;
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return false;
        }
    }

    /** Sets one column of the user's row. */
    private boolean update(long rowId, String column, Object value) {
        try {
            UpdateBuilder<DraftRowReceipt, Long> update = dao().updateBuilder();
            // Matching on both id and user means that an id owned by another user updates 0 rows,
            // and the method returns false.
            update.updateColumnValue(column, value).where().eq(BaseRowReceipt.COLUMN_ID, rowId).and().eq(DraftRowReceipt.COLUMN_USER, userId);
            // Success means exactly one changed row. For example, updateState(5, COMPLETED) writes
            // ordinal 2 into the state column of row 5, if this user owns that row.
            return update.update() == 1;
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return false;
        }
    }

    @Override
    public boolean updateTransactionId(long rowId, String transactionId) {
        return update(rowId, DraftRowReceipt.COLUMN_TRANSACTION_ID, transactionId);
    }

    @Override
    public boolean updateImagePath(long rowId, String imagePath) {
        return update(rowId, DraftRowReceipt.COLUMN_IMAGE_PATH, imagePath);
    }

    @Override
    public boolean updateQueueState(long rowId, QueueState queueState) {
        return update(rowId, DraftRowReceipt.COLUMN_QUEUE_STATE, queueState.ordinal());
    }

    @Override
    public boolean updateState(long rowId, DraftReceiptState state) {
        return update(rowId, DraftRowReceipt.COLUMN_STATE, state.ordinal());
    }

    @Override
    public boolean updateProcessingState(long rowId, ProcessingTime processingTime) {
        return update(rowId, DraftRowReceipt.COLUMN_PROCESSING_TIME, processingTime.ordinal());
    }

    @Override
    public boolean updateReceiptId(long rowId, String receiptId) {
        // The literal column names here and in the other metadata setters must match the
        // columnName values in BaseRowReceipt.
        return update(rowId, "receiptId", receiptId);
    }

    @Override
    public boolean updateRetries(long rowId, int retries) {
        return update(rowId, DraftRowReceipt.COLUMN_RETRIES, retries);
    }

    @Override
    public boolean updateExpenseType(long rowId, String expenseType) {
        return update(rowId, "expenseType", expenseType);
    }

    @Override
    public boolean addFolder(long rowId, SBFolder folder) {
        // The cast holds because this DAO builds only DraftRowReceipt objects; a missing id or
        // another user's row gives null, and the method returns false.
        DraftRowReceipt receipt = (DraftRowReceipt) getReceipt(rowId);
        if (receipt == null) {
            return false;
        }
        List<SBFolder> folders = receipt.getFolders();
        // Appends without checking for duplicates, so a folder added twice is stored twice.
        folders.add(folder);
        receipt.setFolders(folders);
        try {
            // Writes the whole row back, matched by id, not just the folders column.
            return dao().update(receipt) == 1;
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return false;
        }
    }

    @Override
    public boolean updateNotes(long rowId, String notes) {
        return update(rowId, "note", notes);
    }

    @Override
    public boolean updateStarred(long rowId, boolean starred) {
        return update(rowId, "starred", starred);
    }

    @Override
    public boolean updateWarrantyReminder(long rowId, boolean warrantyReminder) {
        return update(rowId, "warrantyReminder", warrantyReminder);
    }

    @Override
    public boolean updateExchangeReminder(long rowId, boolean exchangeReminder) {
        return update(rowId, "exchangeReminder", exchangeReminder);
    }

    /** The user's rows whose column holds value, by row id. */
    private List<DraftReceipt> query(String column, Object value, boolean ascending) {
        try {
            // Sorted by row id; with ascending false, the highest id comes first.
            com.j256.ormlite.stmt.Where<DraftRowReceipt, Long> where = dao().queryBuilder().orderBy(BaseRowReceipt.COLUMN_ID, ascending)
                    .where().eq(DraftRowReceipt.COLUMN_USER, userId);
            // A null column leaves only the user filter, which is how getLastReceipt and
            // getAllReceipts read all of the user's rows.
            if (column != null) {
                where.and().eq(column, value);
            }
            return new ArrayList<DraftReceipt>(where.query());
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return new ArrayList<>();
        }
    }

    private static DraftReceipt first(List<DraftReceipt> receipts) {
        return receipts.isEmpty() ? null : receipts.get(0);
    }

    @Override
    public DraftReceipt getReceiptById(String receiptId) {
        // Several rows can share a receipt id; the one with the lowest row id is returned.
        return first(query("receiptId", receiptId, true));
    }

    @Override
    public DraftReceipt getReceipt(long rowId) {
        return first(query(BaseRowReceipt.COLUMN_ID, rowId, true));
    }

    @Override
    public DraftReceipt getLastReceipt() {
        // The descending order makes the first row the one with the highest id; the result is null
        // when the user has no rows.
        return first(query(null, null, false));
    }

    @Override
    public List<DraftReceipt> getAllReceipts(boolean ascending) {
        return query(null, null, ascending);
    }

    @Override
    public List<DraftReceipt> getReceiptsByState(DraftReceiptState state, boolean ascending) {
        // Matches the ordinal that updateState stored; for example, PENDING_META_DATA is looked up
        // as 1.
        return query(DraftRowReceipt.COLUMN_STATE, state.ordinal(), ascending);
    }

    @Override
    public List<DraftReceipt> getReceiptsByProcessingTime(ProcessingTime processingTime, boolean ascending) {
        return query(DraftRowReceipt.COLUMN_PROCESSING_TIME, processingTime.ordinal(), ascending);
    }

    /** Deletes the user's rows whose column holds value; how many were. */
    private int delete(String column, Object value) {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<DraftRowReceipt, Long> delete = dao().deleteBuilder();
            com.j256.ormlite.stmt.Where<DraftRowReceipt, Long> where = delete.where().eq(DraftRowReceipt.COLUMN_USER, userId);
            if (column != null) {
                where.and().eq(column, value);
            }
            // Returns how many rows were removed: 0 on an error or when none matched.
            return delete.delete();
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return 0;
        }
    }

    @Override
    public int deleteById(long rowId) {
        return delete(BaseRowReceipt.COLUMN_ID, rowId);
    }

    @Override
    public int deleteByReceiptId(String receiptId) {
        return delete("receiptId", receiptId);
    }

    @Override
    public int purgeRows() {
        // Removes only this user's rows; other users' drafts in the same table stay.
        return delete(null, null);
    }

    @Override
    public int clearRetryColumn() {
        try {
            UpdateBuilder<DraftRowReceipt, Long> update = dao().updateBuilder();
            // Resets every draft of the user, not a single row, and returns how many were changed.
            update.updateColumnValue(DraftRowReceipt.COLUMN_RETRIES, 0).where().eq(DraftRowReceipt.COLUMN_USER, userId);
            return update.update();
        } catch (SQLException e) {
            ExceptionLogger.logException(e);
            return 0;
        }
    }
}
