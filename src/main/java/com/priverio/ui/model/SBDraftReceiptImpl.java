/*
 * A mutable in-memory DraftReceipt whose id is fixed at construction; every other field starts
 * null, or 0 for retries, until its setter runs. Getters return fields as stored, and the folder
 * list is held by reference. getTransactionId, getState and getTimestamp return null whatever
 * setters have run. setStarred has two overloads: the interface one takes a primitive boolean and
 * the other takes a Boolean that may be null.
 */
package com.priverio.ui.model;

import com.priverio.core.persistence.draftreceipt.DraftReceipt;
import com.priverio.core.persistence.draftreceipt.DraftReceiptState;
import com.priverio.core.persistence.draftreceipt.ProcessingTime;
import com.priverio.core.persistence.draftreceipt.QueueState;
import com.priverio.rest.model.SBFolder;

import java.sql.Timestamp;
import java.util.List;

public class SBDraftReceiptImpl implements DraftReceipt {

    private long mId;
    private String mExpenseType;
    private String mNote;
    private List<SBFolder> mFolders;
    /**
     * Boxed, so these reminder flags stay null, which is distinct from false, until their setters
     * run.
     */
    private Boolean mExchangeReminder;
    private Boolean mWarrantyReminder;

    /**
     * Only the id is set here, and it has no setter, so it cannot change after construction.
     */
    public SBDraftReceiptImpl(long id){
        mId = id;
    }

    private int mRetries;
    private String mImagePath;
    private String mReceiptId;
    private Boolean mStarred;
    private String mExternalAccountTransactionId;
    private QueueState mQueueState;
    private ProcessingTime mProcessingTime;
    private String mUser;

    @Override
    public int getRetries() {
        return mRetries;
    }

    @Override
    public String getImagePath() {
        return mImagePath;
    }

    @Override
    public QueueState getQueueState() {
        return mQueueState;
    }

    /**
     * Backed by mProcessingTime, which only setProcessingState writes.
     */
    @Override
    public ProcessingTime getProcessingState() {
        return mProcessingTime;
    }

    /**
     * Returns null even though setExternalAccountTransactionId stores an external transaction id;
     * the two getters are separate.
     */
    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getExternalAccountTransactionId() {
        return mExternalAccountTransactionId;
    }

    public void setExternalAccountTransactionId(String externalTransactionId) {
        mExternalAccountTransactionId = externalTransactionId;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getReceiptId() {
        return mReceiptId;
    }

    @Override
    public void setReceiptId(String receiptId) {
        mReceiptId = receiptId;
    }

    /**
     * Autoboxes the primitive; a call with a boolean literal picks this overload, while a Boolean
     * argument picks the overload below, which can store null.
     */
    @Override
    public void setStarred(boolean starred) {
        mStarred = starred;
    }

    @Override
    public Boolean getStarred() {
        return mStarred;
    }

    @Override
    public String getExpenseType() {
        return mExpenseType;
    }

    @Override
    public void setExpenseType(String expenseType) {
        mExpenseType = expenseType;
    }

    @Override
    public String getNote() {
        return mNote;
    }

    @Override
    public List<SBFolder> getFolders() {
        // The held list itself is returned, so changes made by a caller show up in this draft.
        return mFolders;
    }

    @Override
    public Boolean getExchangeReminder() {
        return mExchangeReminder;
    }

    @Override
    public Boolean getWarrantyReminder() {
        return mWarrantyReminder;
    }

    @Override
    public String getUser() {
        return mUser;
    }

    @Override
    public void setUser(String user) {
        mUser = user;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setStarred(Boolean starred) {
        mStarred = starred;
    }

    public void setNote(String note) {
        mNote = note;
    }

    /**
     * Stores the caller's list reference without copying it; null is accepted.
     */
    public void setFolders(List<SBFolder> folders) {
        mFolders = folders;
    }

    public void setExchangeReminder(Boolean exchangeReminder) {
        mExchangeReminder = exchangeReminder;
    }

    public void setWarrantyReminder(Boolean warrantyReminder) {
        mWarrantyReminder = warrantyReminder;
    }

    public void setQueueState(QueueState queueState) {
        mQueueState = queueState;
    }

    public void setProcessingState(ProcessingTime processingTime) {
        mProcessingTime = processingTime;
    }

    /**
     * Returns null; no field backs the draft state.
     */
    @Override
    public DraftReceiptState getState() {
        return null;
    }

    @Override
    public Timestamp getTimestamp() {
        return null;
    }

    /**
     * Any int is stored, including negative values, with no bound applied.
     */
    @Override
    public void setRetries(int retries) {
        mRetries = retries;
    }
}
