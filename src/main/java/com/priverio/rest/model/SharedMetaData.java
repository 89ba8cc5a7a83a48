/*
 * Holds the properties a user sets on a receipt, built in one step by the static factory and read
 * through getters. A helper turns folder objects into a list of their ids.
 */
package com.priverio.rest.model;

import java.util.ArrayList;
import java.util.List;

/** The properties a user gives a receipt: expense type, note, folders and star. */
public class SharedMetaData {
    private String expenseType;
    private String note;
    private List<String> folders;
    private Boolean starred;

    public static SharedMetaData buildMetadata(String expenseType, String note, List<String> folders, Boolean starred) {
        SharedMetaData metaData = new SharedMetaData();
        metaData.expenseType = expenseType;
        metaData.note = note;
        metaData.folders = folders;
        // Stores the folders list itself, not a copy, and leaves any null argument null.
        metaData.starred = starred;
        return metaData;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getNote() {
        return note;
    }

    public List<String> getFolders() {
        return folders;
    }

    public Boolean getStarred() {
        return starred;
    }

    public static List<String> getFoldersIds(List<SBFolder> folders) {
        // Keeps the input order and any duplicates; an empty input gives an empty list.
        List<String> ids = new ArrayList<>();
        for (SBFolder folder : folders) {
            ids.add(folder.getId());
        }
        return ids;
    }
}
