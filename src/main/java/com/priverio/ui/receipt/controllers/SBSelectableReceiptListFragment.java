/*
 * Shows receipts as a list of check boxes and keeps the ids of the checked ones, acting on that
 * selection through the receipt and folder data providers. The arguments that newInstance stores
 * decide the filter that load passes to the receipt provider. On success, load replaces mReceipts,
 * drops selected ids that are no longer present and redraws. Each bound row writes its check state
 * into mSelected and reports the new count through titleChanged. Delete and move-to-folder send a
 * copy of the selected ids, and reloadAfter then clears the selection and loads again.
 */
package com.priverio.ui.receipt.controllers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.model.SBReceipt;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.models.TitleFragmentCallback;
import com.priverio.ui.receipt.controllers.exports.SBExportDialogActivity;
import com.priverio.ui.utilities.base.SBBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The receipts of a folder or search, each with a box to select it; the selected ones can be
 * exported, deleted or moved to a folder. The hosting activity hears the title ("2 selected").
 */
public class SBSelectableReceiptListFragment extends SBBaseFragment implements SelectableReceipts {

    /**
     * Bundle keys for the folder id and the serialized search filter, which load reads back.
     */
    private static final String ARG_FOLDER_ID = "ARG_FOLDER_ID";
    private static final String ARG_SEARCH_FILTER = "ARG_SEARCH_FILTER";

    /** Told when the user changes the list's sort. */
    public interface OnSortPreferenceChangedListener {
        void updateCurrentSortPreference(String sortPreferenceName);
    }

    /**
     * Backs the adapter by position. Load replaces its contents all at once and then notifies the
     * adapter.
     */
    private final List<SBReceipt> mReceipts = new ArrayList<>();
    /**
     * Holds ids rather than receipts, so a selection survives a reload that brings new objects for
     * the same ids.
     */
    private final List<String> mSelected = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * The folder id and filter go into the arguments, which the framework keeps when it re-creates
     * the fragment. A null filter makes load build a folder filter from the id.
     */
    public static SelectableReceipts newInstance(String folderId, boolean favorites, String searchText,
                                                 SearchFilter searchFilter, String sortPreference) {
        SBSelectableReceiptListFragment fragment = new SBSelectableReceiptListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FOLDER_ID, folderId);
        args.putSerializable(ARG_SEARCH_FILTER, searchFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSafeCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code as a single vertical RecyclerView. Giving it an id lets the
        // framework save and restore its scroll position.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row layout's root must be a CheckBox, because onBindViewHolder casts
                // itemView to one.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sb__view_selectable_receipt_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind((CheckBox) holder.itemView, mReceipts.get(position));
            }

            @Override
            public int getItemCount() {
                return mReceipts.size();
            }
        };
        list.setAdapter(mAdapter);
        return list;
    }

    /**
     * Loading waits until the view exists, because its success callback uses mAdapter, which
     * onSafeCreateView creates.
     */
    @Override
    protected void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        load();
    }

    private void bind(CheckBox row, final SBReceipt receipt) {
        Double grand = receipt.getTotal() == null ? null : receipt.getTotal().getGrand();
        // A recycled row still carries the listener of the receipt it showed before, so it is
        // cleared before setChecked. Otherwise restoring the box state would change the old
        // receipt's selection.
        row.setOnCheckedChangeListener(null);
        // Example: merchant "Cafe" with grand 12.5 gives "Cafe, <date>, 12.50", or 12,50 in a
        // locale with a decimal comma. A missing merchant prints an empty name and a missing total
        // prints 0.00.
        row.setText(String.format(Locale.getDefault(), "%s, %s, %.2f",
                receipt.getMerchant() == null ? "" : receipt.getMerchant().getName(), receipt.getReceiptDate(),
                grand == null ? 0d : grand));
        row.setChecked(mSelected.contains(receipt.getId()));
        row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Removing first and adding back only when checked keeps at most one entry per id,
                // whichever way the box flips.
                mSelected.remove(receipt.getId());
                if (checked) {
                    mSelected.add(receipt.getId());
                }
                titleChanged();
            }
        });
    }

    /** The receipts of the folder, or those the search filter finds. */
    private void load() {
        // A filter in the arguments wins over the folder id. Without a filter, the folder id alone
        // builds one.
        String folderId = getArguments().getString(ARG_FOLDER_ID);
        SearchFilter filter = (SearchFilter) getArguments().getSerializable(ARG_SEARCH_FILTER);
        if (filter == null) {
            filter = new SearchFilter.Builder().folder(folderId).build();
        }
        UiDaggerWrapper.getComponent().receiptDataProvider().getReceipts(filter,
                new UiSafeDataProviderCallback<List<SBReceipt>>(this) {
                    @Override
                    protected void onSafeSuccess(List<SBReceipt> receipts) {
                        // Selected ids missing from the new list are dropped, so the title count
                        // and later actions cover only the receipts shown. Example: selected {a,
                        // c} with a new list {a, b} leaves {a}.
                        mReceipts.clear();
                        mReceipts.addAll(receipts);
                        mSelected.retainAll(receiptIds(mReceipts));
                        mAdapter.notifyDataSetChanged();
                        titleChanged();
                    }

                    @Override
                    public void onSafeFailure(SBError error) {
                        showError("Could not load the receipts.");
                    }
                });
    }

    /**
     * Checked with isAdded because requireContext throws once the fragment is detached, and a
     * failure can arrive after that.
     */
    private void showError(String message) {
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    private static List<String> receiptIds(List<SBReceipt> receipts) {
        List<String> ids = new ArrayList<>();
        for (SBReceipt receipt : receipts) {
            ids.add(receipt.getId());
        }
        return ids;
    }

    /**
     * Only a host that implements TitleFragmentCallback hears the title, and the fragment tag says
     * which fragment sent it. The count fills the string, for example 2 when two rows are checked.
     */
    private void titleChanged() {
        if (getActivity() instanceof TitleFragmentCallback) {
            ((TitleFragmentCallback) getActivity()).onFragmentTitleChanged(getTag(),
                    getString(R.string.sb__receipts_selected, mSelected.size()));
        }
    }

    @Override
    public int getTotalSelectedReceipts() {
        return mSelected.size();
    }

    @Override
    public void exportReceipts() {
        // Each action gets a copy of the ids, so later checks and unchecks do not alter the list
        // the action received.
        startActivity(SBExportDialogActivity.intentFor(getActivity(), new ArrayList<>(mSelected)));
    }

    @Override
    public void deleteReceipts() {
        // On success, reloadAfter clears the selection and reloads, so the deleted rows leave the
        // list.
        UiDaggerWrapper.getComponent().receiptDataProvider().deleteReceipts(new ArrayList<>(mSelected), reloadAfter());
    }

    /** Offers the user's folders; the one chosen gets the selected receipts. */
    @Override
    public void addReceiptsToFolder() {
        UiDaggerWrapper.getComponent().folderDataProvider().getFolders(
                new UiSafeDataProviderCallback<SBFolderList>(this) {
                    @Override
                    protected void onSafeSuccess(SBFolderList folderList) {
                        // names[i] matches folders.get(i), so the dialog's which index picks the
                        // folder directly.
                        final List<SBFolder> folders = folderList.getFolders();
                        String[] names = new String[folders.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = folders.get(i).getName();
                        }
                        new AlertDialog.Builder(requireContext())
                                .setTitle(R.string.sb__move_to_folder)
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // mSelected is read when the folder is tapped, not when
                                        // the folders arrived.
                                        UiDaggerWrapper.getComponent().folderDataProvider().addReceiptsToFolder(
                                                folders.get(which).getId(), new ArrayList<>(mSelected), reloadAfter());
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onSafeFailure(SBError error) {
                        showError("Could not load the folders.");
                    }
                });
    }

    /**
     * This callback is shared by delete and move. On success the selection is cleared even if the
     * fragment is gone, but load runs only while it is added. On failure the selection is kept.
     */
    private SimpleDataProviderCallback reloadAfter() {
        return new SimpleDataProviderCallback() {
            @Override
            public void onRetrieved() {
                mSelected.clear();
                if (isAdded()) {
                    load();
                }
            }

            @Override
            public void onFailed(SBError error) {
                showError("The action could not be completed.");
            }
        };
    }

    /**
     * Replaces the whole selection: true selects every loaded receipt and false clears it. Every
     * row is then rebound so its box matches.
     */
    @Override
    public void selectAllReceipts(boolean select) {
        mSelected.clear();
        if (select) {
            mSelected.addAll(receiptIds(mReceipts));
        }
        mAdapter.notifyDataSetChanged();
        titleChanged();
    }
}
