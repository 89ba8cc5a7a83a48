/*
 * A RecyclerView that sets up its own linear layout and folder adapter from the UiDaggerWrapper
 * component. That setup is skipped in the layout editor's preview. refreshItems fetches the
 * folders and stores the list in the session store. It then sorts the list by the session's
 * preference, hands it to the adapter and reports the count to the listener. The static sorted
 * works on a copy and is shared with SelectableFoldersActivity, so both screens order folders the
 * same way.
 */
package com.priverio.ui.folders.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.ui.classinjection.UiComponent;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.adapter.ReceiptFolderListAdapter;
import com.priverio.ui.utilities.SBLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The user's folders, fetched from the receipt server on refresh and ordered by the session's
 * folder sorting preference: by name, or most recently updated first.
 */
public class SBReceiptFolderRecyclerView extends RecyclerView {

    /** Told how many folders a refresh found. */
    public interface FoldersLoadedListener {
        void onFoldersLoaded(int folderCount);
    }

    private FolderDataProvider mFolderDataProvider;
    private SessionStore mSessionStore;
    private ReceiptFolderListAdapter mAdapter;
    private FoldersLoadedListener mFoldersLoadedListener;

    public SBReceiptFolderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // In edit mode the provider, session store and adapter stay null. setOnFolderClickListener
        // and refreshItems need an instance created outside edit mode.
        if (!isInEditMode()) {
            UiComponent component = UiDaggerWrapper.getComponent();
            mFolderDataProvider = component.folderDataProvider();
            mSessionStore = component.sessionStore();
            mAdapter = new ReceiptFolderListAdapter(context, component.networkReachability(),
                    new ArrayList<SBFolder>(), false);
            setAdapter(mAdapter);
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops the reports.
     */
    public void setOnFolderLoadedListener(FoldersLoadedListener listener) {
        mFoldersLoadedListener = listener;
    }

    public void setOnFolderClickListener(ReceiptFolderListAdapter.OnFolderClickListener listener) {
        mAdapter.setOnFolderClickListener(listener);
    }

    /** Fetches the folders and shows them in the preferred order. */
    public void refreshItems() {
        mFolderDataProvider.getFolders(new DataProviderCallback<SBFolderList>() {
            @Override
            public void onRetrieved(SBFolderList folderList) {
                // The list is cached before sorting, so the session store holds the order the
                // server sent.
                mSessionStore.setFolders(folderList);
                List<SBFolder> folders = sorted(folderList.getFolders(), mSessionStore.getFoldersSortingPreference());
                mAdapter.setFolderList(folders);
                if (mFoldersLoadedListener != null) {
                    // Sorting neither drops nor adds folders, so the count equals the number
                    // fetched.
                    mFoldersLoadedListener.onFoldersLoaded(folders.size());
                }
            }

            @Override
            public void onFailed(SBError error) {
                // On failure only a log entry is made. The adapter keeps its previous list and the
                // listener is not called. String.valueOf turns a null message into "null".
                SBLog.e(String.valueOf(error.getMessage()));
            }
        });
    }

    /** The folders by name ("name"), or most recently updated first ("date"). */
    public static List<SBFolder> sorted(List<SBFolder> folders, String preference) {
        // Null input yields an empty list, and the caller's list is never reordered.
        List<SBFolder> sorted = new ArrayList<>(folders == null ? Collections.<SBFolder>emptyList() : folders);
        // Any preference other than "date", including null, sorts by name.
        Comparator<SBFolder> order = "date".equals(preference)
                ? new Comparator<SBFolder>() {
                    @Override
                    public int compare(SBFolder a, SBFolder b) {
                        // Comparing b against a puts larger values first. The values are compared
                        // as text, so a null updatedAt becomes "null" and sorts by those letters.
                        return String.valueOf(b.getUpdatedAt()).compareTo(String.valueOf(a.getUpdatedAt()));
                    }
                }
                : new Comparator<SBFolder>() {
                    @Override
                    public int compare(SBFolder a, SBFolder b) {
                        // The comparison ignores case, so "apple" comes before "Banana".
                        // Collections.sort is stable, so equal names keep their fetched order.
                        return a.getName().compareToIgnoreCase(b.getName());
                    }
                };
        Collections.sort(sorted, order);
        return sorted;
    }
}
