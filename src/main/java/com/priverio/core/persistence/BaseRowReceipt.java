/*
 * Base of the stored row classes: LocalReceiptsDatabaseHelper.tableConfig collects these annotated
 * fields into each subclass's table, and the draft manager filters and updates rows by the column
 * names given here. Folders go through Gson on every get and set, so callers work on a fresh list
 * and must call setFolders to store a change.
 */
package com.priverio.core.persistence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.priverio.rest.model.SBFolder;
import org.apache.commons.lang3.builder.EqualsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns every stored receipt row has: its row id, the receipt's id and the metadata a user
 * gives it (expense type, folders, note, star, reminders). Folders are stored as JSON.
 */
public abstract class BaseRowReceipt {
    /**
     * Name of the generated id column; the manager's queries, updates and deletes match rows on
     * it.
     */
    public static final String COLUMN_ID = "id";

    /**
     * Filled in by the database when the row is created; it stays 0 on a row not yet stored.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long id;
    @DatabaseField(columnName = "receiptId")
    private String receiptId;
    @DatabaseField(columnName = "expenseType")
    private String expenseType;
    @DatabaseField(columnName = "folders")
    private String folders;
    @DatabaseField(columnName = "note")
    private String note;
    /**
     * Boxed, so a row can hold null (no value given) as well as false.
     */
    @DatabaseField(columnName = "starred")
    private Boolean starred;
    @DatabaseField(columnName = "exchangeReminder")
    private Boolean exchangeReminder;
    @DatabaseField(columnName = "warrantyReminder")
    private Boolean warrantyReminder;

    public long getId() {
        return id;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public List<SBFolder> getFolders() {
        // A null column gives an empty list. For example, setFolders(null) stores the text "null",
        // which Gson reads back as null, so that case also ends as an empty list.
        List<SBFolder> list = folders == null ? null : new Gson().<List<SBFolder>>fromJson(folders, new TypeToken<List<SBFolder>>() {
        }.getType());
        return list == null ? new ArrayList<SBFolder>() : list;
    }

    public void setFolders(List<SBFolder> folders) {
        // Each call replaces the whole stored list, so adding one folder takes a get, an add and a
        // set.
        this.folders = new Gson().toJson(folders);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public Boolean getExchangeReminder() {
        return exchangeReminder;
    }

    public void setExchangeReminder(Boolean exchangeReminder) {
        this.exchangeReminder = exchangeReminder;
    }

    public Boolean getWarrantyReminder() {
        return warrantyReminder;
    }

    public void setWarrantyReminder(Boolean warrantyReminder) {
        this.warrantyReminder = warrantyReminder;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", receiptId=" + receiptId + ", expenseType=" + expenseType
                + ", folders=" + folders + ", note=" + note + ", starred=" + starred
                + ", exchangeReminder=" + exchangeReminder + ", warrantyReminder=" + warrantyReminder;
    }

    /** Equal rows have the same id and metadata. */
    @Override
    public boolean equals(Object obj) {
        // The classes must match exactly, so a draft row never equals a modified row holding the
        // same values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseRowReceipt other = (BaseRowReceipt) obj;
        // Folders compare as their JSON text, so the same folders in another order make two rows
        // unequal.
        return new EqualsBuilder().append(id, other.id).append(receiptId, other.receiptId).append(expenseType, other.expenseType)
                .append(folders, other.folders).append(note, other.note).append(starred, other.starred)
                .append(exchangeReminder, other.exchangeReminder).append(warrantyReminder, other.warrantyReminder).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the id alone, which equal rows share, so it agrees with equals.
        return Long.hashCode(id);
    }
}
