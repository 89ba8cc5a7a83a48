/*
 * Loads the inbox emails that were not read as receipts each time the fragment resumes, and shows
 * them in a selectable list. The Preview button is enabled only while the adapter counts exactly
 * one selected email. Pressing it opens that email's preview. The email provider is set by
 * UiComponent.injectFragment in onSafeCreateView.
 */
package com.priverio.ui.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.core.data.provider.EmailDataProvider;
import com.priverio.rest.SBError;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment;

import java.util.List;

/**
 * The emails of the user's inbox that were not read as receipts; the selected one opens in
 * {@link EmailReceiptPreviewActivity}, where it can be converted. The list loads again on resume.
 */
public class SBNonReceiptEmailListFragment extends BaseNetworkPresenterFragment
        implements SBSelectNonReceiptEmailAdapter.NonReceiptEmailItemClickListener {

    /**
     * Package-private so the generated members injector can set it.
     */
    EmailDataProvider mEmailDataProvider;

    private RecyclerView mRecyclerView;
    private TextView mNoNetworkView;
    private View mPreviewButton;
    private List<NonEmailReceiptPojo> mEmails;
    private SBSelectNonReceiptEmailAdapter mAdapter;

    @Override
    protected View onSafeCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        UiDaggerWrapper.getComponent().injectFragment(this);
        return inflater.inflate(R.layout.sb__fragment_non_receipt_email_list, container, false);
    }

    @Override
    protected void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.rvEmails);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNoNetworkView = view.findViewById(R.id.tvNoNetwork);
        mPreviewButton = view.findViewById(R.id.btnPreview);
        mPreviewButton.setOnClickListener(v -> {
            // The adapter's selection holds ids; the single selected id is matched against the
            // loaded emails to find the full email to pass to the preview.
            List<String> selected = mAdapter.getDeleteEmailList();
            for (NonEmailReceiptPojo email : mEmails) {
                if (email.mId.equals(selected.get(0))) {
                    startActivity(EmailReceiptPreviewActivity.newIntent(getContext(), email));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a preview where an email was converted reloads
        // the list.
        mEmailDataProvider.getEmailReceipts(new DataProviderCallback<List<NonEmailReceiptPojo>>() {
            @Override
            public void onRetrieved(List<NonEmailReceiptPojo> emails) {
                // Drops results that arrive before the view has been set up.
                if (mRecyclerView == null) {
                    return;
                }
                mEmails = emails;
                // A new adapter per load starts with a fresh selection.
                mAdapter = new SBSelectNonReceiptEmailAdapter(getContext(), emails, SBNonReceiptEmailListFragment.this);
                mRecyclerView.setAdapter(mAdapter);
                // Recomputes the button state for the new adapter right away.
                onNonReceiptEmailItemClicked();
            }

            @Override
            public void onFailed(SBError error) {
            }
        });
    }

    /** Preview is offered while exactly one email is selected. */
    @Override
    public void onNonReceiptEmailItemClicked() {
        // For example, 0 or 2 selected emails disable Preview and 1 enables it.
        mPreviewButton.setEnabled(mAdapter.mNumEmailSelected == 1);
    }

    @Override
    protected void refreshNetworkUi(boolean hasNetwork) {
    }

    @Override
    protected TextView getNoNetworkTextView() {
        return mNoNetworkView;
    }
}
