/*
 * Lists the user's folders through SBSelectAFolderAdapter and checks the ids passed in the intent
 * once the folders have loaded. The adapter reports each check change through onSelectionChanged.
 * When the intent asked to return when full and enough folders are checked, the checked ids are
 * set as the result and the activity finishes. The same extra key carries ids in and out. Without
 * return-when-full, the up button is the only exit here, and it sets no result.
 */
package com.priverio.ui.folders.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.adapter.SBSelectAFolderAdapter;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's folders to pick from, those given checked. Once as many are checked as may be, the
 * picked folders' ids go back to the caller, the one checked last first.
 */
public class SBSelectAFolderActivity extends SBBaseActivity implements SBSelectAFolderAdapter.SelectionListener {
    /**
     * Used both for the ids passed in and for the result list, so getSelectedFolderIdsFrom reads
     * the same key.
     */
    private static final String EXTRA_SELECTED_FOLDERS = "EXTRA_SELECTED_FOLDERS";
    private static final String EXTRA_RETURN_WHEN_FULL = "EXTRA_RETURN_WHEN_FULL";
    private static final String EXTRA_MAX_SELECTION = "EXTRA_MAX_SELECTION";

    private SBSelectAFolderAdapter mAdapter;

    /**
     * @param returnWhenFull whether the pick returns as soon as maxSelection folders are checked
     */
    public static Intent intentFor(Context context, List<String> selectedFolderIds, boolean returnWhenFull, int maxSelection) {
        // The ids are copied into an ArrayList because the extra needs that type, so
        // selectedFolderIds must not be null.
        return new Intent(context, SBSelectAFolderActivity.class)
                .putStringArrayListExtra(EXTRA_SELECTED_FOLDERS, new ArrayList<>(selectedFolderIds))
                .putExtra(EXTRA_RETURN_WHEN_FULL, returnWhenFull)
                .putExtra(EXTRA_MAX_SELECTION, maxSelection);
    }

    public static List<String> getSelectedFolderIdsFrom(Intent result) {
        return result.getStringArrayListExtra(EXTRA_SELECTED_FOLDERS);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_selectable_folders);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.sb__select_a_folder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdapter = new SBSelectAFolderAdapter();
        mAdapter.setListener(this);
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The folders are fetched on each creation. The UI-safe callback is bound to this
        // activity.
        UiDaggerWrapper.getComponent().folderDataProvider().getFolders(new UiSafeDataProviderCallback<SBFolderList>(this) {
            @Override
            protected void onSafeSuccess(SBFolderList folders) {
                mAdapter.setFolders(folders.getFolders());
                // The initial selection is applied after setFolders, so the adapter already holds
                // the rows the ids must match.
                mAdapter.setInitialSelection(getIntent().getStringArrayListExtra(EXTRA_SELECTED_FOLDERS));
            }

            // On failure the list stays empty and no message is shown.
            @Override
            public void onSafeFailure(SBError error) {
            }
        });
    }

    @Override
    public void onSelectionChanged(SBFolder folder, boolean selected) {
        // Without return-when-full, nothing happens here. If the maximum is missing it defaults to
        // 1, so the first check returns. A maximum of 0 or less makes any change, even an uncheck,
        // return.
        if (getIntent().getBooleanExtra(EXTRA_RETURN_WHEN_FULL, false)
                && mAdapter.getSelectionCount() >= getIntent().getIntExtra(EXTRA_MAX_SELECTION, 1)) {
            // The folder just checked comes first.
            ArrayList<String> ids = new ArrayList<>();
            // On an uncheck nothing is put first. The folder appears below only if the adapter
            // still reports it as selected.
            if (selected) {
                ids.add(folder.getId());
            }
            // The contains check keeps the just-checked folder from appearing twice. For example,
            // with max 2 and A passed in, checking B returns [B, A].
            for (SBFolder picked : mAdapter.getSelected()) {
                if (!ids.contains(picked.getId())) {
                    ids.add(picked.getId());
                }
            }
            setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_FOLDERS, ids));
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity finishes without calling setResult, so the caller gets RESULT_CANCELED and
        // no ids.
        finish();
        return true;
    }
}
