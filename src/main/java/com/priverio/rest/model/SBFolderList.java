/*
 * Wraps the folders list of the answer; the list is null when it is absent.
 */
package com.priverio.rest.model;

import java.util.List;

/** The user's receipt folders. */
public class SBFolderList {
    private List<SBFolder> folders;

    public List<SBFolder> getFolders() {
        return folders;
    }
}
