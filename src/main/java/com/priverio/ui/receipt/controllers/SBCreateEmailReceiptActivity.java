package com.priverio.ui.receipt.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.priverio.core.data.model.EmailAvailablePojo;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.rest.SBError;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

/**
 * Gives the user a receipt email address, which the receipt list's empty state and email card
 * open: an address still free is set on the user's account, and the screen closes.
 */
public class SBCreateEmailReceiptActivity extends SBBaseActivity {

    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, SBCreateEmailReceiptActivity.class);
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_create_email_receipt);
        final EditText email = findViewById(R.id.etReceiptEmail);
        findViewById(R.id.btnCreateReceiptEmail).setOnClickListener(view -> create(email.getText().toString().trim()));
    }

    private void create(final String email) {
        final UserDataProvider users = UiDaggerWrapper.getComponent().userDataProvider();
        users.checkEmailAvailability(email, new DataProviderCallback<EmailAvailablePojo>() {
            @Override
            public void onRetrieved(EmailAvailablePojo availability) {
                if (!availability.isAvailable()) {
                    Toast.makeText(SBCreateEmailReceiptActivity.this, R.string.sb__receipt_email_taken, Toast.LENGTH_LONG).show();
                    return;
                }
                users.updateEmailReceipt(email, new SimpleDataProviderCallback() {
                    @Override
                    public void onRetrieved() {
                        finish();
                    }

                    @Override
                    public void onFailed(SBError error) {
                        Toast.makeText(SBCreateEmailReceiptActivity.this, R.string.sb__receipt_email_failed, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailed(SBError error) {
                Toast.makeText(SBCreateEmailReceiptActivity.this, R.string.sb__receipt_email_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
