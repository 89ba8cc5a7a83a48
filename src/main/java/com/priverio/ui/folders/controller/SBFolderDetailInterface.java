package com.priverio.ui.folders.controller;

import com.priverio.ui.models.AsyncCallBack;

/** The actions of a folder's detail screen, done by the fragment that shows the folder. */
public interface SBFolderDetailInterface {
    void addReceiptsToFolder();

    void exportFolder();

    /** Asks before deleting the folder, saying so when an email account files receipts into it. */
    void checkEmailAccountLinkage();

    void editFolder();

    void deleteFolder(AsyncCallBack callBack);
}
