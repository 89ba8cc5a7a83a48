/*
 * Lists the user's accounts passed in through the arguments, with a row for adding a new one. A
 * non-empty list hides the summary text. The list, empty or not, goes to AccountListAdapter.
 * Tapping an account opens its detail screen, and the add row opens InboxSyncActivity with true.
 */
package com.priverio.ui.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.email.adapter.AccountListAdapter;
import com.priverio.ui.utilities.base.SBBaseFragment;

import java.io.Serializable;
import java.util.List;

public class EmailProviderListFragment extends SBBaseFragment {
    private static final String ARGS_ACCOUNT_LIST = "ARGS_ACCOUNT_LIST";

    private RecyclerView mRvAccountList;
    private TextView mInboxSyncSummary;
    private RelativeLayout mRlAddNewAccount;

    /**
     *  Creates a new account list fragment
     * @param accountList of current Inbox Sync accounts
     * @return fragment
     */
    public static Fragment newInstance(List<AccountModel> accountList) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be Serializable, such as an ArrayList; otherwise
        // it throws ClassCastException here.
        args.putSerializable(ARGS_ACCOUNT_LIST, (Serializable) accountList);

        Fragment fragment = new EmailProviderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onSafeCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(inflater.getContext(), R.layout.sb__fragment_choose_email_account, null);
    }

    @Override
    public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mInboxSyncSummary = view.findViewById(R.id.tvInboxSummary);
        mRlAddNewAccount = view.findViewById(R.id.rlAddAccount);
        mRvAccountList = view.findViewById(R.id.rvAccountList);
        mRlAddNewAccount.setOnClickListener( v -> startActivity(InboxSyncActivity.newIntent(getActivity(), true)));

        // Unchecked cast back to the list stored by newInstance; null if that argument is absent
        // or null.
        List<AccountModel> accountList = (List<AccountModel>) getArguments().getSerializable(ARGS_ACCOUNT_LIST);
        // For example, an empty list keeps the summary visible, while a list of two accounts hides
        // it.
        if(accountList != null && accountList.size() != 0) {
            mInboxSyncSummary.setVisibility(View.GONE);
        }
        // Runs for null and empty lists too; a null list reaches AccountListAdapter unchanged.
        populateList(accountList);
    }

    private void populateList(List<AccountModel> accountList) {
        AccountListAdapter accountListAdapter = new AccountListAdapter(accountList);
        // Each tap opens a new detail screen for the tapped account.
        accountListAdapter.setOnAccountClickedListener((accountModel) -> startActivity(AccountDetailActivity.newIntent(getActivity(), accountModel)));
        mRvAccountList.setAdapter(accountListAdapter);
        mRvAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
