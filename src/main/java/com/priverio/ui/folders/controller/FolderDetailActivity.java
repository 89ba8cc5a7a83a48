/*
 * Shows one folder's details by hosting a detail fragment under a toolbar titled with the folder
 * name, and turns toolbar menu choices into calls on that fragment. A caller builds the launch
 * intent with newIntent, which puts the folder into the extras. onSafeCreate reads the folder
 * back, fails fast when it is absent, and adds the fragment only on a fresh start. The folder's
 * count and a flag for an added bottom toolbar decide which menu items show, and a change to
 * either rebuilds the menu. The fragment reports title and count changes back through the
 * FolderDetailCallbacks methods, and the public edit, export and delete methods look the fragment
 * up by its tag on every call.
 */
package com.priverio.ui.folders.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.models.AsyncCallBack;
import com.priverio.ui.models.FolderDetailCallbacks;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.helperclasses.SBFragmentHelper;

/**
 * This activity expects an SBFolder object via intent, it displays the folder details and options
 * depending on what fragment was used.  If this activity is used without an SBFolder it will throw
 * an illegal state exception.
 * <br/>
 * <br/>
 * Use {@link #newIntent(Context, SBFolder)} to create the intent.
 */

public class FolderDetailActivity extends SBBaseActivity implements FolderDetailCallbacks {
    /**
     * Tag the detail fragment is added under, so that later lookups through SBFragmentHelper find
     * the same instance, including one restored after recreation.
     */
    private static final String TAG_FOLDER_DETAIL_FRAGMENT = "TAG_FOLDER_DETAIL_FRAGMENT";
    /**
     * Extra key shared by newIntent and onSafeCreate; both must use it or the folder does not
     * arrive.
     */
    private static final String FOLDER_DETAILS = "FOLDER_DETAILS";

    private Toolbar mTopToolbar;
    private SBFolder mFolderDetails;
    /**
     * Set by addBottomToolbar; while true, onCreateOptionsMenu hides export, delete and edit from
     * the top menu.
     */
    private boolean mIsBottomToolbarPresent = false;

    /**
     * The folder is read back in onSafeCreate with getSerializableExtra and cast to SBFolder.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull SBFolder sbFolder) {
        Intent intent = new Intent(context, FolderDetailActivity.class);
        intent.putExtra(FOLDER_DETAILS, sbFolder);
        return intent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_folder_detail);

        Intent launchingIntent = getIntent();
        // A launch intent without this extra yields null here, which the check below turns into an
        // exception.
        mFolderDetails = (SBFolder) launchingIntent.getSerializableExtra(FOLDER_DETAILS);

        mTopToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Any launch without the folder extra stops here with IllegalStateException, before the
        // fragment or the title would use the folder.
        if(mFolderDetails == null) {
            throw new IllegalStateException(FolderDetailActivity.class.getSimpleName() +
                    ", SBFolder can not be null, did you call #newIntent(context, sbFolder)?  FolderDetailActivity");
        }

        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // under the same tag, so adding it again would stack a second copy.
        if (savedInstanceState == null){
            FolderDetailFragment fragment = (FolderDetailFragment) FolderDetailFragment.newInstance(mFolderDetails);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContainer, fragment, TAG_FOLDER_DETAIL_FRAGMENT)
                    .commit();
        }
        setActionBar(mFolderDetails.getName());
    }

    /**
     * Sets the title on both the action bar and the activity, and only when a support action bar
     * exists after installing the toolbar; Up navigation enabled here is handled in
     * onOptionsItemSelected.
     */
    private void setActionBar(String fragmentTitle) {
        setSupportActionBar(mTopToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(fragmentTitle);
            setTitle(fragmentTitle);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sb__folder_detail_menu, menu);

        // The menu is inflated anew on each rebuild, so items hidden here reappear once the
        // condition no longer holds.
        if (mIsBottomToolbarPresent) {
            menu.findItem(R.id.action_export).setVisible(false);
            menu.findItem(R.id.action_delete).setVisible(false);
            menu.findItem(R.id.action_edit).setVisible(false);
        }

        // With a count of 0 there is nothing to export, so export is hidden even without a bottom
        // toolbar.
        if(mFolderDetails.getCount() == 0){
            menu.findItem(R.id.action_export).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Up finishes this activity rather than starting a parent screen.
        if (menuId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            finish();
            return true;
        }

        // The fragment is looked up by tag on each selection rather than kept in a field, so a
        // restored instance is found too; if none is found the selection does nothing here.
        SBFolderDetailInterface fragment =
                (SBFolderDetailInterface) SBFragmentHelper.getFragByTag(TAG_FOLDER_DETAIL_FRAGMENT,
                        getSupportFragmentManager());

        if (fragment != null) {
            if (menuId == R.id.action_add_receipts) {
                fragment.addReceiptsToFolder();
            } else if (menuId == R.id.action_export) {
                fragment.exportFolder();
            } else if (menuId == R.id.action_delete) {
                // Delete goes to the fragment's account-linkage check instead of directly to
                // deleteFolder.
                fragment.checkEmailAccountLinkage();
            } else if (menuId == R.id.action_edit) {
                fragment.editFolder();
            }
        }

        // Every item other than Up reaches this line, handled or not, so the superclass result is
        // what is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu on each return so that item visibility matches the current count and
        // bottom-toolbar flag.
        invalidateOptionsMenu();
    }

    @Override
    public final void onFragmentTitleChanged(String newArgTitle, CharSequence title) {
        // Only the displayed title is used; newArgTitle is ignored.
        setActionBar(title.toString());
    }

    @Override
    public final void onFolderContentUpdated(int newCount) {
        // Keeps the local count in step so the menu rebuild shows or hides export; for example, a
        // count going from 3 to 0 hides export on the next rebuild.
        mFolderDetails.setCount(newCount);
        supportInvalidateOptionsMenu();
        // Subclass hook, called after the count and the menu have been updated.
        onFolderUpdated(newCount);
    }

    /**
     * Empty by default; override it to react to count changes.
     */
    protected void onFolderUpdated(int newCount){

    }

    /**
     * Appends the toolbar as the last child of llParent at full width and wrapped height, then
     * sets the flag and rebuilds the menu so that export, delete and edit leave the top bar.
     */
    public void addBottomToolbar(@NonNull Toolbar toolbar) {
        LinearLayout llParent = (LinearLayout) findViewById(R.id.llParent);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        llParent.addView(toolbar, layoutParams);
        mIsBottomToolbarPresent = true;
        supportInvalidateOptionsMenu();
    }

    public void editFolder() {
        SBFolderDetailInterface fragment =
                (SBFolderDetailInterface)SBFragmentHelper.getFragByTag(TAG_FOLDER_DETAIL_FRAGMENT,
                        getSupportFragmentManager());
        if (fragment != null) {
            fragment.editFolder();
        }
    }

    public void exportFolder() {
        SBFolderDetailInterface fragment =
                (SBFolderDetailInterface)SBFragmentHelper.getFragByTag(TAG_FOLDER_DETAIL_FRAGMENT,
                        getSupportFragmentManager());
        if (fragment != null) {
            fragment.exportFolder();
        }
    }

    public void deleteFolder() {
        SBFolderDetailInterface fragment =
                (SBFolderDetailInterface)SBFragmentHelper.getFragByTag(TAG_FOLDER_DETAIL_FRAGMENT,
                        getSupportFragmentManager());
        if (fragment != null) {
            // The activity closes only when the fragment reports success; on failure it shows a
            // message and stays open.
            fragment.deleteFolder(new AsyncCallBack() {
                @Override
                public void onSuccess() {
                    Toast.makeText(FolderDetailActivity.this,
                            R.string.sb__folder_detail_folder_deleted_msg,
                            Toast.LENGTH_LONG)
                            .show();
                    FolderDetailActivity.this.finish();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(FolderDetailActivity.this,
                            R.string.sb__folder_detail_failed_to_delete_folder,
                            Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
    }

}
