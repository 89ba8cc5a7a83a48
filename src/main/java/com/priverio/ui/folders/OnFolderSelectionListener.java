package com.priverio.ui.folders;

import com.priverio.rest.model.SBFolder;

/** Told when the user picks a folder in a list. */
public interface OnFolderSelectionListener {
    void onFolderSelected(SBFolder sbFolder);
}
