/*
 * A serializable holder for email details: parallel string lists of folders and folder names, plus
 * expense type and notes. The constructor starts these as empty lists and empty strings, so
 * getters return non-null values until a setter replaces them.
 */
package com.priverio.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SBEmailDetail implements Serializable {

    private List<String> mFolders;
    private List<String> mFolderNames;
    private String mExpenseType;
    private String mNotes;

    public SBEmailDetail() {
        mFolders = new ArrayList<>();
        mFolderNames = new ArrayList<>();
        mExpenseType = "";
        mNotes = "";
    }

    public String getExpenseType() {
        return mExpenseType;
    }

    public void setExpenseType(String expenseType) {
        mExpenseType = expenseType;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public List<String> getFolders() {
        return mFolders;
    }

    /**
     * Stores the reference as given; passing null makes getFolders return null.
     */
    public void setFolders(List<String> folders) {
        mFolders = folders;
    }

    public List<String> getFolderNames() {
        return mFolderNames;
    }

    public void setFolderNames(List<String> folderNames) {
        mFolderNames = folderNames;
    }
}
