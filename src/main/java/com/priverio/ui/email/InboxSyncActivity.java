/*
 * Runs in one of two modes, chosen by an intent extra. In add mode it lists the email providers
 * from the app's extension, starts OAuth for the one chosen, and on success puts
 * CreateEmailAccountFragment in the container. Otherwise it fetches the user's accounts once and
 * shows them in EmailProviderListFragment. The chosen OAuth provider is kept in mProvider, which
 * receives forwarded activity results, permission results and destroy.
 */
package com.priverio.ui.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.extensions.emailproviders.EmailOauthProvider;
import com.priverio.core.extensions.emailproviders.EmailProvider;
import com.priverio.core.extensions.emailproviders.EmailProviderExtension;
import com.priverio.core.extensions.emailproviders.OauthProviderModel;
import com.priverio.rest.SBError;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox Sync: the user's email accounts at the receipt server, shown in
 * {@link EmailProviderListFragment}; or, to add one, the email providers of the app's
 * {@link EmailProviderExtension}, the chosen provider's sign-in, then
 * {@link CreateEmailAccountFragment} for the address signed in with.
 */
public class InboxSyncActivity extends SBBaseActivity implements EmailOauthProvider.ProviderCallback {
    private static final String EXTRA_ADD_ACCOUNT = "EXTRA_ADD_ACCOUNT";

    private EmailProviderExtension mEmailProviderExtension;
    /**
     * Null until the user picks a provider; each forwarding method below checks it first.
     */
    private EmailOauthProvider mProvider;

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
        // In add mode the provider list is built only while the container holds no fragment. After
        // CreateEmailAccountFragment is added, a recreated activity keeps that fragment instead of
        // showing the list again.
        if (getIntent().getBooleanExtra(EXTRA_ADD_ACCOUNT, false)
                && getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            showProviders();
        } else if (savedInstanceState == null) {
            UiDaggerWrapper.getComponent().accountDataProvider().getAccounts(new UiSafeDataProviderCallback<List<AccountModel>>(this) {
                @Override
                protected void onSafeSuccess(List<AccountModel> accounts) {
                    // The accounts are handed on as a copy in an ArrayList.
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

    private void showProviders() {
        getSupportActionBar().setTitle(R.string.sb__choose_email_provider);
        mEmailProviderExtension = UiDaggerWrapper.getComponent().emailProviderExtension();
        // The adapter shows whatever the extension returns; the stub extension gives no providers,
        // so the list is then empty.
        EmailProviderAdapter adapter = new EmailProviderAdapter(mEmailProviderExtension.getEmailProviders(this));
        adapter.setOnProviderClickListener(this::signIn);
        // The list is a view made in code and added to the container, not a fragment, so it is not
        // restored on recreation.
        RecyclerView providers = new RecyclerView(this);
        providers.setLayoutManager(new LinearLayoutManager(this));
        providers.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.flContainer)).addView(providers);
    }

    private void signIn(EmailProvider provider) {
        // Every pick replaces mProvider, so forwarded callbacks reach only the most recently
        // chosen provider.
        mProvider = mEmailProviderExtension.getEmailProvider(this, provider);
        // the client information carries no server ids for the providers
        mProvider.initialize(this, null, mProvider.getDefaultScopes(), this);
        // initialize must come before startOAuth; this activity receives the result through
        // onOAuthAuthenticated or onError.
        mProvider.startOAuth(this);
    }

    @Override
    public void onOAuthAuthenticated(EmailProvider emailProvider, String emailAddress, OauthProviderModel oauthProviderModel) {
        // The provider list view is removed first, or it would stay in the container next to the
        // fragment.
        getSupportActionBar().setTitle(emailAddress);
        ((ViewGroup) findViewById(R.id.flContainer)).removeAllViews();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, CreateEmailAccountFragment.newInstance(
                        mProvider.buildAccountProperties(oauthProviderModel, emailAddress)))
                .commit();
    }

    @Override
    public void onError(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets the provider finish sign-in steps that return through activity results.
        super.onActivityResult(requestCode, resultCode, data);
        if (mProvider != null) {
            mProvider.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mProvider != null) {
            mProvider.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        if (mProvider != null) {
            // The provider is released before the activity's own teardown.
            mProvider.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
