/*
 * Shows the list of receipt folders with a sort toggle, a select entry point, and an empty state
 * that offers pull-to-refresh and a create-folder button. Dependencies are injected in
 * onSafeCreateView before the layout is inflated, and onSafeViewCreated then relies on them when
 * it reads the session configuration. The recycler view loads the folders and reports the count
 * through onFoldersLoaded, which switches between the list and the empty state. Refreshes come
 * from onResume, the sort menu, the empty-state swipe, and an SBRefreshFolderListEvent received
 * while started. Creating the first folder goes through startActivityForResult so that
 * onActivityResult can show a one-time feedback dialog.
 */
package com.priverio.ui.folders.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priverio.core.configuration.SBFunctionalConfiguration;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.adapter.ReceiptFolderListAdapter;
import com.priverio.ui.folders.recyclerview.SBReceiptFolderRecyclerView;
import com.priverio.ui.utilities.NoNetworkUtility;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment;
import com.priverio.ui.utilities.events.SBRefreshFolderListEvent;
import com.priverio.ui.utilities.welcomex.WelcomeXDialogType;
import com.priverio.ui.utilities.welcomex.WelcomeXFeedbackDialogManager;

import app.core.EventBus;
import javax.inject.Inject;

/**
 * The fragment that will hold the list of folders.
 */

public class ReceiptFolderFragment extends BaseNetworkPresenterFragment implements View.OnClickListener, SBReceiptFolderList, ReceiptFolderListAdapter.OnFolderClickListener, SBReceiptFolderRecyclerView.FoldersLoadedListener {
    /**
     * Read when the view is created, so injection in onSafeCreateView must run first.
     */
    @Inject
    protected SessionStore mSessionStore;

    @Inject
    protected NetworkReachability mNetworkReachability;

    private SBReceiptFolderRecyclerView mRecyclerView;

    private TextView mSortTextView;
    private PopupMenu mSortPopUpMenu;
    private String mSortMenuText;

    private RelativeLayout mSortAndSelectLayout;
    private ConstraintLayout mEmptyRow;

    private TextView mNoNetworkView;
    private SwipeRefreshLayout mEmptyStateSwipeRefresh;
    /**
     * Set by the empty-state swipe so that the next onFoldersLoaded stops that spinner.
     */
    private boolean mIsRefreshingFromEmptyState;

    @Override
    public void onFolderClick(View view, SBFolder folder) {
        startActivity(FolderDetailActivity.newIntent(view.getContext(), folder));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice; onStop unregisters.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onSafeCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onSafeViewCreated, which reads mSessionStore through setUpSortingMenu.
        UiDaggerWrapper.getComponent().injectFragment(this);
        return inflater.inflate(R.layout.sb__fragment_receipt_folder_list, container, false);
    }

    @Override
    public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (SBReceiptFolderRecyclerView) view.findViewById(R.id.rv);
        mRecyclerView.setOnFolderLoadedListener(this);
        mRecyclerView.setOnFolderClickListener(this);

        TextView selectTextView = (TextView) view.findViewById(R.id.tvSelect);
        mNoNetworkView = (TextView) view.findViewById(R.id.tvNoNetwork);
        mSortAndSelectLayout = (RelativeLayout) view.findViewById(R.id.rlBar);
        mEmptyRow = (ConstraintLayout) view.findViewById(R.id.rlEmptyRow);

        mEmptyStateSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.emptyStateSwipeRefresh);
        // Only the empty-state layout refreshes by swipe; the flag lets onFoldersLoaded end the
        // spinner once the reload reports back.
        mEmptyStateSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshItems();
                mIsRefreshingFromEmptyState = true;
            }
        });

        Button btnEmptyStateCreateFolder = (Button) view.findViewById(R.id.btnEmptyStateCreateFolder);
        btnEmptyStateCreateFolder.setOnClickListener(this);

        selectTextView.setOnClickListener(this);

        setUpSortingMenu(view);
    }

    private void setUpSortingMenu(View view) {
        mSortTextView = (TextView)view.findViewById(R.id.tvSort);

        SBFunctionalConfiguration configuration = mSessionStore.getSdkConfiguration().getFunctionalConfiguration();
        // A missing functional configuration counts as sorting enabled, and only an explicit false
        // hides the sort control; the popup menu is still created when the control is hidden.
        boolean showSorting = configuration == null || configuration.getEnableFolderSorting();

        if (!showSorting) {
            mSortTextView.setVisibility(View.GONE);
        }

        mSortMenuText = getResources().getString(R.string.sb__name);
        // The stored sorting preference is reset to name each time the view is created, whatever
        // was chosen before.
        mSessionStore.setFoldersSortingPreference("name");

        mSortPopUpMenu = new PopupMenu(getActivity(), mSortTextView);
        mSortTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int clickedID = view.getId();

        if (clickedID == R.id.tvSort) {
            setupCustomPopupMenu();
        } else if (clickedID == R.id.tvSelect) {
            Context context = view.getContext();
            // Selecting folders needs the network; without it, a can't-connect dialog shows
            // instead.
            if (NoNetworkUtility.areFeaturesEnabled(mNetworkReachability)){
                Intent intent = SelectableFoldersActivity.newIntent(context);
                startActivity(intent);
            } else{
                NoNetworkUtility.getCantConnectDialog(context, null)
                        .show();
            }
        } else if(clickedID == R.id.btnEmptyStateCreateFolder){
            // While the first-folder dialog is still unshown, the editor starts for result under
            // request code 51, which onActivityResult matches; once the dialog has been shown, it
            // opens as a plain activity.
            if (!WelcomeXFeedbackDialogManager.INSTANCE.hasDialogBeenShown(
                    WelcomeXDialogType.FIRST_FOLDER_FROM_LIST,
                    requireContext())) {
                // The result of creating the first folder is handled in onActivityResult
                Intent intent = SBAddOrEditFolderActivity.intentForNew(view.getContext());
                startActivityForResult(intent, 51);
            } else {
                Intent intent = SBAddOrEditFolderActivity.intentForNew(view.getContext());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 51 and 64 act only on RESULT_OK, so a cancelled result does nothing; any other
        // request code goes to super.
        if (requestCode == 51) {
            if (resultCode == Activity.RESULT_OK) {
                WelcomeXFeedbackDialogManager manager =
                        WelcomeXFeedbackDialogManager.INSTANCE;
                WelcomeXDialogType type =
                        WelcomeXDialogType.FIRST_FOLDER_FROM_LIST;
                // Marked as shown before the dialog appears, so later create-folder clicks take
                // the plain startActivity branch.
                manager
                        .setDialogShown(type, requireContext());
                manager.createAndShowDialog(type,
                        requireContext(),
                        manager.createFirstFolderFromListViewSetupMethod(data, this));
            }
        } else if (requestCode == 64) {
            if (resultCode == Activity.RESULT_OK) {
                WelcomeXFeedbackDialogManager manager =
                        WelcomeXFeedbackDialogManager.INSTANCE;
                WelcomeXDialogType type =
                        WelcomeXDialogType.FIRST_RECEIPT;
                manager
                        .setDialogShown(type, requireContext());
                manager.createAndShowDialog(type,
                        requireContext(),
                        manager.createSimpleCloseViewSetupMethod());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupCustomPopupMenu() {
        // Clear old menu and refresh it.
        mSortPopUpMenu.getMenu().clear();
        // The menu holds a single item labelled with mSortMenuText; it is rebuilt on each tap so
        // the label follows the last choice.
        mSortPopUpMenu.getMenu().add(0, 0, 0, mSortMenuText);

        mSortPopUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Example: with the text at Name, a tap shows Name on the sort control, stores the
                // name preference and sets the next label to Date modified; the tap after that
                // shows Date modified and stores date.
                mSortTextView.setText(mSortMenuText);
                if (mSortMenuText.equals(getResources().getString(R.string.sb__name))) {
                    mSortMenuText = getResources().getString(R.string.sb__date_modified);
                    mSessionStore.setFoldersSortingPreference("name");
                } else {
                    mSortMenuText = getResources().getString(R.string.sb__name);
                    mSessionStore.setFoldersSortingPreference("date");
                }

                // Reloads the list using the preference just stored.
                mRecyclerView.refreshItems();
                return false;
            }
        });

        mSortPopUpMenu.show();
    }

    /**
     * Arrives only between onStart and onStop, while this fragment is registered on the bus.
     */
    public void onEventMainThread(SBRefreshFolderListEvent event) {
        mRecyclerView.refreshItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onSafeViewCreated has run.
        if(mRecyclerView != null) {
            mRecyclerView.refreshItems();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onFoldersLoaded(int folderCount) {
        // A count of 0 hides the list and the sort/select bar and shows the empty row; any other
        // count does the reverse.
        if (folderCount == 0) {
            mSortAndSelectLayout.setVisibility(View.GONE);
            mEmptyRow.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mSortAndSelectLayout.setVisibility(View.VISIBLE);
            mEmptyRow.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mIsRefreshingFromEmptyState) {
            mEmptyStateSwipeRefresh.setRefreshing(false);
            mIsRefreshingFromEmptyState = false;
        }
    }

    @Override
    public TextView getNoNetworkTextView() {
        return mNoNetworkView;
    }

    @Override
    public void refreshNetworkUi(boolean isNetworkAvailable) {

    }
}
