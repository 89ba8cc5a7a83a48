package com.priverio.ui.utilities.events;

/** Posted when the folders have changed, so that a shown folder list loads them again. */
public class SBRefreshFolderListEvent {
}
