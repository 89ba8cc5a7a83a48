/*
 * Shows the user's folders in a ReceiptFolderListAdapter with check boxes, loaded once and ordered
 * by SBReceiptFolderRecyclerView.sorted using the session's sorting preference. The adapter
 * reports check changes through onCountChange, which rebuilds the toolbar title from the adapter's
 * selected ids. The menu toggles select-all and deletes the checked folders with one batch
 * request. On success the rows are removed by position and a folder-list refresh event is posted
 * so other lists reload. On failure a toast is shown and the rows stay.
 */
package com.priverio.ui.folders.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiComponent;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.adapter.ReceiptFolderListAdapter;
import com.priverio.ui.folders.recyclerview.SBReceiptFolderRecyclerView;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.events.SBRefreshFolderListEvent;

import java.util.ArrayList;
import java.util.List;

import app.core.EventBus;

/** The user's folders with a check box each: select all, and delete the folders checked. */
public class SelectableFoldersActivity extends SBBaseActivity implements ReceiptFolderListAdapter.OnSelectItemCountChangeListener {
    private FolderDataProvider mFolderDataProvider;
    private ReceiptFolderListAdapter mAdapter;
    private Toolbar mToolbar;

    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, SelectableFoldersActivity.class);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_selectable_folders);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called before mAdapter exists, so the title starts at zero. This is why onCountChange
        // checks for a null adapter.
        onCountChange(null, 0);
        UiComponent component = UiDaggerWrapper.getComponent();
        mFolderDataProvider = component.folderDataProvider();
        mAdapter = new ReceiptFolderListAdapter(this, component.networkReachability(), new ArrayList<SBFolder>(), true);
        mAdapter.setOnSelectItemCountChangeListener(this);
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The preference is read once here, so a change made elsewhere while this screen is open
        // does not reorder it.
        final String sorting = component.sessionStore().getFoldersSortingPreference();
        mFolderDataProvider.getFolders(new DataProviderCallback<SBFolderList>() {
            @Override
            public void onRetrieved(SBFolderList folders) {
                // sorted returns a new list, so the provider's list is never reordered.
                mAdapter.setFolderList(SBReceiptFolderRecyclerView.sorted(folders.getFolders(), sorting));
            }

            // On failure the list stays empty.
            @Override
            public void onFailed(SBError error) {
            }
        });
    }

    /** The title counts the folders checked. */
    @Override
    public void onCountChange(Boolean checked, int count) {
        // Both arguments are ignored, and the count comes from the adapter's selected ids. For
        // example, 2 checked shows the title for 2.
        int selected = mAdapter == null ? 0 : mAdapter.getSelectedFolderIds().size();
        getSupportActionBar().setTitle(getString(R.string.sb__folders_selected, selected));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sb__folder_select_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_select_all) {
            // Passes true while fewer rows are checked than shown, and false once all are. For
            // example, 3 of 5 passes true and 5 of 5 passes false.
            mAdapter.selectAll(mAdapter.getSelectedFolderIds().size() < mAdapter.getItemCount());
            return true;
        }
        // With nothing checked, the delete item falls through to the superclass.
        if (item.getItemId() == R.id.action_delete && !mAdapter.getSelectedFolderIds().isEmpty()) {
            // Positions are captured at tap time, so the rows removed on success are the ones
            // checked when the request was sent.
            final List<Integer> positions = mAdapter.getSelectedFolderPositions();
            mFolderDataProvider.batchDeleteFolders(mAdapter.getSelectedFolderIds(), false, new SimpleDataProviderCallback() {
                @Override
                public void onRetrieved() {
                    mAdapter.batchDeleteFolders(positions);
                    // Posted after the local rows are removed, so other folder lists reload
                    // without the deleted folders.
                    EventBus.getDefault().post(new SBRefreshFolderListEvent());
                }

                @Override
                public void onFailed(SBError error) {
                    // The rows stay, so the user can retry the delete.
                    Toast.makeText(SelectableFoldersActivity.this, R.string.sb__folder_detail_failed_to_delete_folder, Toast.LENGTH_LONG).show();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
