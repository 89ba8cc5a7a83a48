/*
 * Reads, creates, updates and deletes folders, and adds or removes receipts in them, through
 * FoldersApi. A single-folder lookup fetches the full folder list and searches it in a background
 * callback, by exact id or by case-insensitive name, then posts the match or a not-found error to
 * the UI handler. createAndGetFolder chains creation and lookup: after creating a folder it reads
 * it back by its new id, and when creation fails because the folder already exists it looks the
 * folder up by name instead. getCachedFoldersOnNetworkFailure saves each fetched list in the
 * SessionStore and returns that saved list when a later fetch fails.
 */
package com.priverio.core.data.provider;

import android.content.Context;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.ErrorLocalizedFactory;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.api.FoldersApi;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FolderDataProviderImpl implements FolderDataProvider {

    /**
     * Chooses how getMatchingFolder compares the search string with each folder.
     */
    enum FolderRetrievalType{
        byId, byName
    }

    private Context mAppContext;
    private FoldersApi mFoldersApi;
    private SessionStore mSessionStore;

    public FolderDataProviderImpl(Context appContext, FoldersApi foldersApi, SessionStore sessionStore) {
        this.mAppContext = appContext;
        this.mFoldersApi = foldersApi;
        this.mSessionStore = sessionStore;
    }



    @Override
    public void getFolders(final DataProviderCallback<SBFolderList> callback) {
        DataProviderUtils.queueAndUiNotify(mFoldersApi.getFolders(), callback);
    }

    @Override
    public void getFolderByName(final String name, final DataProviderCallback<SBFolder> listener) {
        getFolder(FolderRetrievalType.byName, name, listener);
    }

    @Override
    public void getFolder(final String id, final DataProviderCallback<SBFolder> listener) {
        getFolder(FolderRetrievalType.byId, id, listener);
    }

    /**
     * Both public lookups use this method; it asks for the whole folder list and filters it on the
     * device.
     */
    private void getFolder(final FolderRetrievalType folderRetrievalType, final String idOrName, final DataProviderCallback<SBFolder> listener) {
        mFoldersApi.getFolders().enqueue(new BackgroundCallBack<SBFolderList>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(@SuppressWarnings("NullableProblems") HttpResponse<SBFolderList> sbFolderListHttpResponse) {
                // The search runs on the callback's thread; only delivering the result is posted
                // to the UI handler.
                final SBFolder folder = getMatchingFolder(sbFolderListHttpResponse.getResponseObject().getFolders(), folderRetrievalType, idOrName);
                DataProviderUtils.getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (folder != null) {
                                listener.onRetrieved(folder);
                            } else {
                                // A missing folder is reported as a failure with a fixed error,
                                // not as a null result.
                                listener.onFailed(new SBError(9001L, "Folder not found"));
                            }
                        }
                    }
                });
            }

            // Returns the first match in list order, or null when none match. Ids must be equal
            // exactly, while names ignore case, so "Travel" finds a folder named "travel".
            private SBFolder getMatchingFolder(List<SBFolder> folders, FolderRetrievalType matchType, String criteria){
                for(int i = 0; i < folders.size(); i++){
                    SBFolder folder = folders.get(i);
                    if(matchType == FolderRetrievalType.byId){
                        if (folder.getId().equals(criteria)){
                            return folder;
                        }
                    }else{
                        if (folder.getName().equalsIgnoreCase(criteria)){
                            return folder;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onFailure(@SuppressWarnings("NullableProblems") final SBError sbError) {
                DataProviderUtils.getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed(sbError);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void createFolder(final SBFolder folder, final DataProviderCallback<SBFolder> callback) {
        mFoldersApi.createFolder(folder).enqueue(new Callback<SBFolder>() {
            @Override
            public void onResponse(@SuppressWarnings("NullableProblems") HttpResponse<SBFolder> sbFolderHttpResponse) {
                // The result is rebuilt from the request's name and color plus the id the server
                // assigned, so no other fields from the response are kept.
                final SBFolder newFolder = new SBFolder(folder.getName(), folder.getColor());
                newFolder.setId(sbFolderHttpResponse.getResponseObject().getId());
                if (callback != null) {
                    callback.onRetrieved(newFolder);
                }
            }

            @Override
            public void onFailure(@SuppressWarnings("NullableProblems") SBError sbError) {
                if (callback != null) {
                    callback.onFailed(sbError);
                }
            }

            @Override
            public boolean runOnUiThread() {
                return true;
            }
        });
    }

    @Override
    public void createAndGetFolder(final SBFolder folder, final DataProviderCallback<SBFolder> callback){
         createFolder(folder, new DataProviderCallback<SBFolder>() {
             @Override
             public void onRetrieved(SBFolder sbFolder) {
             // Reads the folder back by id so the caller gets the full server record instead of
             // the rebuilt one from createFolder.
             getFolder(FolderRetrievalType.byId, sbFolder.getId(), callback);
             }

             @Override
             public void onFailed(SBError sbError) {
                 // The error message is mapped through ErrorLocalizedFactory. Only the
                 // already-exists case falls back to a lookup by name, so creating a folder that
                 // already exists still returns that folder.
                 if( ErrorLocalizedFactory.getErrorLocalizedFactoryFrom(mAppContext, sbError.getMessage()) == ErrorLocalizedFactory.ERROR_FOLDER_ALREADY_EXIST) {
                 getFolder(FolderRetrievalType.byName, folder.getName(), callback);
                 } else {
                 // callback is used here without a null check, so it must be non-null on this
                 // path.
                 callback.onFailed(sbError);
                 }
             }
         });
    }



    @Override
    public void updateFolder(final String folderId, final SBFolder folder, final DataProviderCallback<SBFolder> callback) {
        mFoldersApi.updateFolder(folderId, folder).enqueue(new Callback<SBFolder>() {
            @Override
            public void onResponse(@SuppressWarnings("NullableProblems") HttpResponse<SBFolder> sbFolderHttpResponse) {
                // As in createFolder, the result is rebuilt from the sent name and color and the
                // given id rather than read from the response body.
                final SBFolder newFolder = new SBFolder(folder.getName(), folder.getColor());
                newFolder.setId(folderId);
                if (callback != null) {
                    callback.onRetrieved(newFolder);
                }
            }

            @Override
            public void onFailure(@SuppressWarnings("NullableProblems") SBError sbError) {
                if (callback != null) {
                    callback.onFailed(sbError);
                }
            }

            @Override
            public boolean runOnUiThread() {
                return true;
            }
        });
    }

    @Override
    public void getCachedFoldersOnNetworkFailure(final DataProviderCallback<SBFolderList> listener) {
        mFoldersApi.getFolders().enqueue(new UiCallback<SBFolderList>() {
            @Override
            public void onResponse(@SuppressWarnings("NullableProblems") HttpResponse<SBFolderList> folderListHttpResponse) {
                SBFolderList folderList = folderListHttpResponse.getResponseObject();
                // Each successful fetch replaces the saved copy that the failure branch falls back
                // to.
                mSessionStore.setFolders(folderList);
                if (listener != null) {
                    listener.onRetrieved(folderList);
                }
            }

            @Override
            public void onFailure(@SuppressWarnings("NullableProblems") SBError sbError) {
                if (listener != null) {
                    // On failure the last saved list, if there is one, is returned as a success;
                    // the error is reported only when nothing has been saved.
                    if (mSessionStore.getFolders() != null) {
                        listener.onRetrieved(mSessionStore.getFolders());
                    } else {
                        listener.onFailed(sbError);
                    }
                }
            }
        });
    }

    @Override
    public void addReceiptsToFolder(final String folderId, final List<String> receipts, final SimpleDataProviderCallback listener) {
        DataProviderUtils.queueAndUiNotify(mFoldersApi.addReceiptsToFolder(folderId, getSelectedReceiptsJson(receipts)), listener);
    }

    @Override
    public void removeReceiptsFromFolder(final String folderId, final List<String> receipts, final SimpleDataProviderCallback listener) {
        DataProviderUtils.queueAndUiNotify(mFoldersApi.removeReceiptsFromFolder(folderId, getSelectedReceiptsJson(receipts)), listener);
    }

    private JsonObject getSelectedReceiptsJson(List<String> receipts) {
        JsonObject body = new JsonObject();
        // Serialized as {"receiptIDs":[...]}; the cast works because a List serializes to a JSON
        // array.
        body.add("receiptIDs", (JsonArray) new Gson().toJsonTree(receipts, new TypeToken<List<String>>() {}.getType()));
        return body;
    }

    @Override
    public void deleteFolder(String folderId, boolean spaceToSpare, final SimpleDataProviderCallback listener) {
        JsonObject params = new JsonObject();
        // The flag is sent as the delete_receipts property of the request body.
        params.addProperty("delete_receipts", spaceToSpare);
        DataProviderUtils.queueAndUiNotify(mFoldersApi.deleteFolder(folderId, params), listener);
    }

    @Override
    public void batchDeleteFolders(List<String> foldersId, boolean spaceToSpare, SimpleDataProviderCallback listener) {
        JsonObject params = new JsonObject();
        // Builds {"folders":[ids], "delete_receipts":flag} so that all the folders go in a single
        // request.
        params.add("folders", new Gson().toJsonTree(foldersId, new TypeToken<List<String>>() {}.getType()));
        params.addProperty("delete_receipts", spaceToSpare);
        DataProviderUtils.queueAndUiNotify(mFoldersApi.deleteFolders(params), listener);
    }

}
