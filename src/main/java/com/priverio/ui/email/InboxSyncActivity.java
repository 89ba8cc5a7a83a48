package com.priverio.ui.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox Sync: the user's email accounts at the receipt server, shown in
 * {@link EmailProviderListFragment}.
 */
public class InboxSyncActivity extends SBBaseActivity {
    private static final String EXTRA_ADD_ACCOUNT = "EXTRA_ADD_ACCOUNT";

    /**
     * @param addAccount true where the user asked to add an account (the list's add row), false
     *                   after one was added
     */
    public static Intent newIntent(Context context, boolean addAccount) {
        return new Intent(context, InboxSyncActivity.class).putExtra(EXTRA_ADD_ACCOUNT, addAccount);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_inbox_sync);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.sb__inbox_sync_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            UiDaggerWrapper.getComponent().accountDataProvider().getAccounts(new UiSafeDataProviderCallback<List<AccountModel>>(this) {
                @Override
                protected void onSafeSuccess(List<AccountModel> accounts) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.flContainer, EmailProviderListFragment.newInstance(new ArrayList<>(accounts)))
                            .commit();
                }

                @Override
                public void onSafeFailure(SBError error) {
                    Toast.makeText(InboxSyncActivity.this, R.string.sb__inbox_sync_error, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
