/*
 * Declares the receipt folder operations; each answers through a callback, DataProviderCallback
 * where a folder or folder list comes back and SimpleDataProviderCallback where only success or
 * failure is reported.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;

import java.util.List;

/** The user's receipt folders. */
public interface FolderDataProvider {
    void getFolders(DataProviderCallback<SBFolderList> callback);

    void getFolderByName(String name, DataProviderCallback<SBFolder> listener);

    void getFolder(String id, DataProviderCallback<SBFolder> listener);

    void createFolder(SBFolder folder, DataProviderCallback<SBFolder> callback);

    void createAndGetFolder(SBFolder folder, DataProviderCallback<SBFolder> callback);

    void updateFolder(String folderId, SBFolder folder, DataProviderCallback<SBFolder> callback);

    void getCachedFoldersOnNetworkFailure(DataProviderCallback<SBFolderList> listener);

    /**
     * Folder membership changes take a list of receipt ids and answer with success or failure
     * only.
     */
    void addReceiptsToFolder(String folderId, List<String> receipts, SimpleDataProviderCallback listener);

    void removeReceiptsFromFolder(String folderId, List<String> receipts, SimpleDataProviderCallback listener);

    /**
     * deleteReceipts chooses whether the folder's receipts go with it; batchDeleteFolders applies
     * the same flag to every folder in its list.
     */
    void deleteFolder(String folderId, boolean deleteReceipts, SimpleDataProviderCallback listener);

    void batchDeleteFolders(List<String> foldersId, boolean deleteReceipts, SimpleDataProviderCallback listener);
}
