package com.priverio.ui.models;

/** What a folder's detail screen hears from the fragment that shows the folder. */
public interface FolderDetailCallbacks {
    void onFragmentTitleChanged(String newArgTitle, CharSequence title);

    void onFolderContentUpdated(int newCount);
}
