/*
 * Shows one folder passed in as an argument: its totals by currency and its receipts. Both are
 * reloaded on each resume, and the folder itself is fetched again then. Implements the folder
 * actions the host's menu calls: add receipts through a multi-choice dialog, export, edit, and
 * delete after checking whether an email account files into the folder. Changes to the folder's
 * contents post SBRefreshFolderListEvent, and new counts and titles go to the host through
 * FolderDetailCallbacks. mFolder starts as the argument and is replaced by each fetched copy.
 */
package com.priverio.ui.folders.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.provider.AccountDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.adapter.FolderCurrenciesAdapter;
import com.priverio.ui.models.AsyncCallBack;
import com.priverio.ui.models.FolderDetailCallbacks;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity;
import com.priverio.ui.receipt.recyclerview.SBReceiptRecyclerView;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment;
import com.priverio.ui.utilities.events.SBRefreshFolderListEvent;
import com.priverio.ui.utilities.helperclasses.SBFilterReceiptUtils;
import com.priverio.ui.utilities.helperclasses.SBReceiptFilters;

import java.util.ArrayList;
import java.util.List;

import app.core.EventBus;
import javax.inject.Inject;

/**
 * One folder: the totals of its receipts by currency and the receipts themselves, with the folder
 * actions of {@link FolderDetailActivity}'s menu. The host must implement
 * {@link FolderDetailCallbacks}.
 */
public class FolderDetailFragment extends BaseNetworkPresenterFragment implements SBFolderDetailInterface {
    private static final String FRAG_ARGS_FOLDER = "frag_args_folder";
    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_FOLDER = 1;

    /**
     * These four fields are set by UiComponent.injectFragment during onSafeCreateView.
     */
    @Inject
    protected FolderDataProvider mFolderDataProvider;
    @Inject
    protected AccountDataProvider mAccountDataProvider;
    @Inject
    protected SessionStore mSessionStore;
    @Inject
    protected AnalyticsTracker mAnalyticsTracker;

    /**
     * Holds the argument copy until the first fetch, then the latest copy from the server.
     */
    private SBFolder mFolder;
    private SBReceiptRecyclerView mReceipts;
    private FolderCurrenciesAdapter mCurrencies;
    private TextView mNoNetworkView;
    private FolderDetailCallbacks mCallbacks;

    public static Fragment newInstance(SBFolder folder) {
        Fragment fragment = new FolderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAG_ARGS_FOLDER, folder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FolderDetailCallbacks, or attaching throws ClassCastException.
        mCallbacks = (FolderDetailCallbacks) context;
    }

    @Override
    protected View onSafeCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        UiDaggerWrapper.getComponent().injectFragment(this);
        return inflater.inflate(R.layout.sb__fragment_folder_detail, container, false);
    }

    @Override
    protected void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mFolder = (SBFolder) getArguments().getSerializable(FRAG_ARGS_FOLDER);
        mNoNetworkView = view.findViewById(R.id.tvNoNetwork);
        RecyclerView currencies = view.findViewById(R.id.rvCurrencies);
        currencies.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no totals and the argument's count; refresh swaps in the fetched totals.
        mCurrencies = new FolderCurrenciesAdapter(new ArrayList<SBFolder.Total>(), mFolder.getCount());
        currencies.setAdapter(mCurrencies);
        mReceipts = view.findViewById(R.id.rv);
        // The receipt list is limited to this folder's id, with otherwise default filters.
        mReceipts.setSearchFilter(SBFilterReceiptUtils.getSearchFilter(new SBReceiptFilters(), mFolder.getId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Fetches the folder again for its count and totals, and its receipts. */
    private void refresh() {
        // The receipt list reloads without waiting for the folder fetch.
        mReceipts.refreshItems();
        mFolderDataProvider.getFolder(mFolder.getId(), new DataProviderCallback<SBFolder>() {
            @Override
            public void onRetrieved(SBFolder folder) {
                // Answers that arrive after the fragment is detached are dropped, since getView
                // and the host would be gone.
                if (!isAdded()) {
                    return;
                }
                mFolder = folder;
                // Null totals become an empty list, so the adapter always receives a list.
                mCurrencies = new FolderCurrenciesAdapter(folder.getTotals() == null
                        ? new ArrayList<SBFolder.Total>() : new ArrayList<>(folder.getTotals()), folder.getCount());
                ((RecyclerView) getView().findViewById(R.id.rvCurrencies)).setAdapter(mCurrencies);
                // The host is told the new receipt count after every successful fetch.
                mCallbacks.onFolderContentUpdated(folder.getCount());
            }

            @Override
            public void onFailed(SBError error) {
            }
        });
    }

    /** Offers the user's receipts that are not in the folder, and adds the ones picked. */
    @Override
    public void addReceiptsToFolder() {
        // The ids shown in the folder list are taken before the request, so receipts already in
        // the folder can be left out of the dialog.
        final List<String> inFolder = mReceipts.getReceiptIds();
        // Fetches receipts with a filter built from default filters and no folder id.
        UiDaggerWrapper.getComponent().receiptDataProvider().getReceipts(
                SBFilterReceiptUtils.getSearchFilter(new SBReceiptFilters(), null),
                new DataProviderCallback<List<SBReceipt>>() {
                    @Override
                    public void onRetrieved(List<SBReceipt> receipts) {
                        if (!isAdded()) {
                            return;
                        }
                        final List<String> ids = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        for (SBReceipt receipt : receipts) {
                            if (!inFolder.contains(receipt.getId())) {
                                ids.add(receipt.getId());
                                // A receipt with no merchant is labelled by its id.
                                names.add(receipt.getMerchant() == null ? receipt.getId() : receipt.getMerchant().getName());
                            }
                        }
                        // picked, ids and names share positions; the dialog writes each checked
                        // state into picked at the same index.
                        final boolean[] picked = new boolean[ids.size()];
                        new AlertDialog.Builder(requireContext())
                                .setTitle(R.string.sb__folder_add_receipts)
                                .setMultiChoiceItems(names.toArray(new String[0]), picked, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        picked[which] = isChecked;
                                    }
                                })
                                .setPositiveButton(R.string.sb__ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> chosen = new ArrayList<>();
                                        // For example, ids [a, b, c] with picked [true, false,
                                        // true] sends [a, c]. With nothing checked, an empty list
                                        // is still sent.
                                        for (int i = 0; i < ids.size(); i++) {
                                            if (picked[i]) {
                                                chosen.add(ids.get(i));
                                            }
                                        }
                                        // Uses mFolder's id as it stands when OK is pressed.
                                        mFolderDataProvider.addReceiptsToFolder(mFolder.getId(), chosen, refreshing());
                                    }
                                })
                                .setNegativeButton(R.string.sb__cancel, null)
                                .show();
                    }

                    @Override
                    public void onFailed(SBError error) {
                    }
                });
    }

    /**
     * On success it posts the event so folder lists reload, then reloads this screen; on failure
     * nothing happens.
     */
    private SimpleDataProviderCallback refreshing() {
        return new SimpleDataProviderCallback() {
            @Override
            public void onRetrieved() {
                EventBus.getDefault().post(new SBRefreshFolderListEvent());
                refresh();
            }

            @Override
            public void onFailed(SBError error) {
            }
        };
    }

    @Override
    public void exportFolder() {
        // Exports the latest fetched copy of the folder.
        startActivity(SBExportDialogActivity.intentForFolder(getActivity(), mFolder));
    }

    @Override
    public void checkEmailAccountLinkage() {
        // An account whose folder equals this folder's id names the folder as linked; if several
        // match, the last one in the list wins.
        mAccountDataProvider.getAccounts(new DataProviderCallback<List<AccountModel>>() {
            @Override
            public void onRetrieved(List<AccountModel> accounts) {
                String linked = null;
                for (AccountModel account : accounts) {
                    if (mFolder.getId().equals(account.getFolder())) {
                        linked = account.getEmailAddress();
                    }
                }
                confirmDelete(linked);
            }

            @Override
            public void onFailed(SBError error) {
                // A failed lookup still asks, using the plain message.
                confirmDelete(null);
            }
        });
    }

    /** Asks before deleting; a folder that an email account files into says which. */
    private void confirmDelete(String linkedEmail) {
        // The accounts answer can arrive after the fragment is detached, so the dialog is skipped
        // then.
        if (!isAdded()) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sb__folder_delete_title)
                .setMessage(linkedEmail == null ? getString(R.string.sb__folder_delete_message)
                        : getString(R.string.sb__folder_delete_linked_message, linkedEmail))
                .setPositiveButton(R.string.sb__delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FolderDetailActivity) requireActivity()).deleteFolder();
                    }
                })
                .setNegativeButton(R.string.sb__cancel, null)
                .show();
    }

    @Override
    public void editFolder() {
        startActivityForResult(SBAddOrEditFolderActivity.intentForEdit(getActivity(), mFolder), REQUEST_CODE_EDIT_FOLDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed edit counts; a cancelled edit changes nothing.
        if (requestCode == REQUEST_CODE_EDIT_FOLDER && resultCode == Activity.RESULT_OK) {
            SBFolder edited = SBAddOrEditFolderActivity.result(data);
            // mFolder still has the old name here, so the host gets both names; the fetch on the
            // next resume replaces mFolder.
            mCallbacks.onFragmentTitleChanged(mFolder.getName(), edited.getName());
        }
    }

    @Override
    public void deleteFolder(final AsyncCallBack callBack) {
        // On success the event lets folder lists drop the folder before the caller hears; on
        // failure the caller is told through onFailure.
        mFolderDataProvider.deleteFolder(mFolder.getId(), false, new SimpleDataProviderCallback() {
            @Override
            public void onRetrieved() {
                EventBus.getDefault().post(new SBRefreshFolderListEvent());
                callBack.onSuccess();
            }

            @Override
            public void onFailed(SBError error) {
                callBack.onFailure();
            }
        });
    }

    @Override
    public TextView getNoNetworkTextView() {
        return mNoNetworkView;
    }

    /**
     * Nothing on this screen changes with connectivity.
     */
    @Override
    public void refreshNetworkUi(boolean isConnected) {
    }
}
