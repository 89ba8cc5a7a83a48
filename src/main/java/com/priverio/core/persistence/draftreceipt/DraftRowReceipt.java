package com.priverio.core.persistence.draftreceipt;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.priverio.core.persistence.BaseRowReceipt;
import org.apache.commons.lang3.builder.EqualsBuilder;

import java.sql.Timestamp;

/**
 * Main Database Draft Receipt Bean
 */
@DatabaseTable(tableName = "draft_receipt")
public class DraftRowReceipt extends BaseRowReceipt implements DraftReceipt {

    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_TRANSACTION_ID = "transactionId";
    public static final String COLUMN_IMAGE_PATH = "imagePath";
    public static final String COLUMN_QUEUE_STATE = "queueState";
    public static final String COLUMN_PROCESSING_TIME = "processingTime";
    public static final String COLUMN_USER = "user";
    public static final String COLUMN_RETRIES = "retries";
    public static final String COLUMN_EXTERNAL_ACCOUNT_TRANSACTION_ID = "externalAccountTransactionId";

    /**
     * The three enum-typed columns are stored as ordinals. Reordering, inserting or removing
     * constants in DraftReceiptState, QueueState or ProcessingTime changes the meaning of rows
     * already saved.
     */
    @DatabaseField(columnName = COLUMN_STATE)
    private int state = DraftReceiptState.PENDING.ordinal();

    @DatabaseField(columnName = COLUMN_TRANSACTION_ID)
    private String transactionId;

    @DatabaseField(columnName = COLUMN_IMAGE_PATH)
    private String imagePath;

    @DatabaseField(columnName = COLUMN_QUEUE_STATE)
    private int queueState = QueueState.UNKNOWN.ordinal();

    /**
     * Defaults to 0, so an unset row reads back as the first ProcessingTime constant.
     */
    @DatabaseField(columnName = COLUMN_PROCESSING_TIME)
    private int processingTime;

    @DatabaseField(columnName = COLUMN_RETRIES)
    private int retries;

    @DatabaseField(columnName = COLUMN_EXTERNAL_ACCOUNT_TRANSACTION_ID)
    private String externalAccountTransactionId;

    /**
     * Holds the owner's user id so rows can be kept apart per user.
     */
    @DatabaseField(columnName = COLUMN_USER)
    private String user; // id of the user that owns this row

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * Returns transaction ID associated with the receipt.
     *
     * @return Receipt transaction id.
     */
    @Override
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Returns state of the receipt at the DB.
     *
     * @return State of the receipt at the DB.
     */
    @Override
    public DraftReceiptState getState() {
        // Throws ArrayIndexOutOfBoundsException if the stored ordinal is outside the enum's
        // current range.
        return DraftReceiptState.values()[state];
    }

    public void setState(DraftReceiptState state) {
        // A null state throws NullPointerException here, so the column never holds a null state.
        this.state = state.ordinal();
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns path of the image associated with the receipt.
     *
     * @return Path of the image associated with the receipt.
     */
    @Override
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns state of the receipt at the online queue.
     *
     * @return State of the receipt at the online queue.
     */
    @Override
    public QueueState getQueueState() {
        // Same range rule as getState: an out-of-range stored ordinal throws rather than returning
        // a default.
        return QueueState.values()[queueState];
    }

    public void setQueueState(QueueState queueState) {
        this.queueState = queueState.ordinal();
    }

    /**
     * Sets processing time of the receipt.
     */
    public void setProcessingTime(ProcessingTime processingTime) {
        // A null argument throws NullPointerException; the column keeps only the ordinal.
        this.processingTime = processingTime.ordinal();
    }

    /**
     * Returns Processing time of the receipt.
     *
     * @return Processing time of the receipt.
     */
    @Override
    public ProcessingTime getProcessingState() {
        return ProcessingTime.values()[processingTime];
    }

    /**
     * Sets path of the receipt image.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns transaction ID of the external account.
     *
     * @return transaction ID associated with the external accounts.
     */
    @Override
    public String getExternalAccountTransactionId() {
        return externalAccountTransactionId;
    }

    public void setExternalAccountTransactionId(String externalAccountTransactionId) {
        this.externalAccountTransactionId = externalAccountTransactionId;
    }

    @Override
    public String toString() {
        // Prints the raw ordinal ints for state, processingTime and queueState, not the enum
        // names.
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(", state=").append(state);
        sb.append(", transactionId=").append(transactionId);
        sb.append(", imagePath=").append(imagePath);
        sb.append(", processingTime=").append(processingTime);
        sb.append(", queueState=").append(queueState);
        sb.append(", retries=").append(retries);
        sb.append(", externalAccountTransactionId=").append(externalAccountTransactionId);
        sb.append(", user=").append(user);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Field comparison goes through the enum getters, so a row with an out-of-range ordinal throws
     * here instead of comparing unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) return true;
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        DraftRowReceipt other = (DraftRowReceipt) obj;
        EqualsBuilder b = new EqualsBuilder();
        b.append(this.getState(), other.getState());
        b.append(this.getImagePath(), other.getImagePath());
        b.append(this.getTransactionId(), other.getTransactionId());
        b.append(this.getQueueState(), other.getQueueState());
        b.append(this.getProcessingState(), other.getProcessingState());
        b.append(this.getRetries(), other.getRetries());
        b.append(this.getExternalAccountTransactionId(), other.getExternalAccountTransactionId());
        b.append(this.getUser(), other.getUser());
        return b.isEquals();
    }

    /**
     * @return the user_id of the user that owns this draft
     */
    @Override
    public String getUser() {
        return user;
    }

    /**
     * @param user the User ID of the user associated with this DraftRowReceipt
     */
    @Override
    public void setUser(String user) {
        this.user = user;
    }

    /** No column of the draft table holds a time, so a stored draft has none. */
    @Override
    public Timestamp getTimestamp() {
        return null;
    }
}
