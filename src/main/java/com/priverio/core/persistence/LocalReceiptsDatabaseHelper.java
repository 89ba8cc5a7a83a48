/*
 * Opens the local SQLite file through ORMLite, creates the draft and modified receipt tables when
 * the file is new, and hands out one cached DAO per row class. Table layouts come from
 * tableConfig, which reads the annotations by reflection, so onCreate and both DAOs build on the
 * same config.
 */
package com.priverio.core.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.priverio.core.persistence.draftreceipt.DraftRowReceipt;
import com.priverio.core.persistence.modifiedreceipt.ModifiedRowReceipt;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's database of receipt rows, on ORMLite: each row class's table and columns are the
 * ones its DatabaseTable and DatabaseField annotations name.
 */
public class LocalReceiptsDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "local_receipts.db";
    /**
     * Raising it makes Android's open helper call onUpgrade with the stored and new numbers on the
     * next open.
     */
    private static final int DATABASE_VERSION = 1;
    private Dao<DraftRowReceipt, Long> draftReceiptDao;
    private Dao<ModifiedRowReceipt, Long> modifiedReceiptDao;

    public LocalReceiptsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, tableConfig(DraftRowReceipt.class));
            TableUtils.createTable(connectionSource, tableConfig(ModifiedRowReceipt.class));
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so a table that cannot be made stops the
            // database from opening with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized, so threads racing on first use get one DAO; later calls return the cached one.
     */
    public synchronized Dao<DraftRowReceipt, Long> getDraftReceiptDao() throws SQLException {
        if (draftReceiptDao == null) {
            draftReceiptDao = DaoManager.createDao(getConnectionSource(), tableConfig(DraftRowReceipt.class));
        }
        return draftReceiptDao;
    }

    public synchronized Dao<ModifiedRowReceipt, Long> getModifiedReceiptDao() throws SQLException {
        if (modifiedReceiptDao == null) {
            modifiedReceiptDao = DaoManager.createDao(getConnectionSource(), tableConfig(ModifiedRowReceipt.class));
        }
        return modifiedReceiptDao;
    }

    /** The table of a row class, as its annotations give it. */
    static <T> DatabaseTableConfig<T> tableConfig(Class<T> rowClass) {
        List<DatabaseFieldConfig> fields = new ArrayList<>();
        // Walks from the row class up to Object, so the columns declared in BaseRowReceipt are
        // picked up along with the subclass's own.
        for (Class<?> type = rowClass; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                DatabaseField column = field.getAnnotation(DatabaseField.class);
                if (column != null) {
                    // Only the column name and the generated-id flag are copied; other settings on
                    // a field's DatabaseField are not carried into the config.
                    DatabaseFieldConfig config = new DatabaseFieldConfig(field.getName());
                    config.setColumnName(column.columnName());
                    config.setGeneratedId(column.generatedId());
                    fields.add(config);
                }
            }
        }
        // The row class must carry DatabaseTable, whose tableName names the table; without it,
        // getAnnotation returns null.
        return new DatabaseTableConfig<>(rowClass, rowClass.getAnnotation(DatabaseTable.class).tableName(), fields);
    }
}
