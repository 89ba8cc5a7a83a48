/*
 * Shows one email account passed in as an intent extra. Its address is the toolbar title and fills
 * one text view, and its expense type fills another; the up button finishes the screen.
 */
package com.priverio.ui.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.utilities.base.SBBaseActivity;

/** One email account: its address and the expense type its receipts get. */
public class AccountDetailActivity extends SBBaseActivity {
    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";

    /**
     * The account travels as a Serializable extra, and onSafeCreate reads it back under the same
     * key.
     */
    public static Intent newIntent(Context context, AccountModel account) {
        return new Intent(context, AccountDetailActivity.class).putExtra(EXTRA_ACCOUNT, account);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_account_detail);
        // No null check follows, so the screen must be started through newIntent.
        AccountModel account = (AccountModel) getIntent().getSerializableExtra(EXTRA_ACCOUNT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(account.getEmailAddress());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.tvEmail)).setText(account.getEmailAddress());
        ((TextView) findViewById(R.id.tvExpenseType)).setText(account.getExpenseType());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen opened this one.
        finish();
        return true;
    }
}
