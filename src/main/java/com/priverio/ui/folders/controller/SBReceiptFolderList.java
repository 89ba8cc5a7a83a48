package com.priverio.ui.folders.controller;

/** A screen that shows the user's folder list. */
public interface SBReceiptFolderList {
}
