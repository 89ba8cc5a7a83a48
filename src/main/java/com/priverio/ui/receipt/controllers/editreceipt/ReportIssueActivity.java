/*
 * Lets the user flag a receipt by choosing one of four radio options and optionally typing
 * feedback, then sends this as a receipt update through ReceiptDataProvider. newIntent carries the
 * receipt id. onSafeCreate injects the providers, binds the views and hides the feedback box when
 * the session's client information turns feedback off. Submitting shows a blocking progress
 * dialog: on success the activity closes, and on failure only the dialog goes away, so the user
 * stays on the form.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.clientInfo.ClientInformation;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.google.gson.JsonObject;

public class ReportIssueActivity extends SBBaseActivity {
    private static final String INTENT_EXTRA_RECEIPT_ID = "INTENT_EXTRA_RECEIPT_ID";

    @Inject
    protected ReceiptDataProvider mReceiptDataProvider;

    @Inject
    protected SessionStore mSessionStore;

    private RadioButton mIncorrectData, mOtherIssues, mBrokenReceipt, mNotReceipt;
    private EditText mEditBox;

    private String mReceiptId;
    private ProgressDialog mProgressDialog;

    public static Intent newIntent(@NonNull final Context context, final String receiptId) {
        Intent returnIntent = new Intent(context, ReportIssueActivity.class);
        returnIntent.putExtra(INTENT_EXTRA_RECEIPT_ID, receiptId);
        return returnIntent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_report_issue);
        // Injection has to come before the mSessionStore read below, since the injected fields are
        // not set until then.
        UiDaggerWrapper.getComponent().injectActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            mReceiptId = intent.getStringExtra(INTENT_EXTRA_RECEIPT_ID);
        }
        this.mIncorrectData = findViewById(R.id.rbIncorrectData);
        this.mOtherIssues = findViewById(R.id.rbOtherIssues);
        this.mBrokenReceipt = findViewById(R.id.rbBrokenReceipt);
        this.mNotReceipt = findViewById(R.id.rbNotReceipt);
        this.mEditBox = findViewById(R.id.ebFeedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ClientInformation clientInformation = mSessionStore.getClientInformation();
        if (!ClientInformation.Companion.isReportingIssueFeedbackEnabled(clientInformation)) {
            mEditBox.setVisibility(View.GONE);
        }
    }

    /**
     * With no option checked it only shows a toast. Otherwise the flag type comes from the checked
     * option; if several were checked, the last matching check in this order wins.
     */
    public void onSubmitClicked(View view) {
        if (isEmptySelection()) {
            Toast.makeText(ReportIssueActivity.this, R.string.sb__send_report_empty_selection, Toast.LENGTH_LONG).show();
        } else {
            SBReceiptDetail detail = new SBReceiptDetail();
            if (mIncorrectData.isChecked()) {
                detail.setFlagType("flag-receipt-incorrect");
            }
            if (mBrokenReceipt.isChecked()) {
                detail.setFlagType("flag-receipt-broken");
            }
            if (mNotReceipt.isChecked()) {
                detail.setFlagType("flag-receipt-notareceipt");
            }
            if (mOtherIssues.isChecked()) {
                detail.setFlagType("flag-receipt-general");
            }
            // The feedback text is sent even when the box is hidden.
            detail.setFlagInfo(mEditBox.getText().toString());
            callUpdateReceiptApi(detail);
        }
    }

    private void callUpdateReceiptApi(SBReceiptDetail detail) {
        // Without a receipt id nothing is sent and no dialog appears, so the user gets no
        // feedback.
        if (mReceiptId == null) {
            return;
        }
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.sb__please_wait),
                getResources().getString(R.string.sb__saving_receipts), true);
        mReceiptDataProvider.updateReceipt(mReceiptId, detail, false, new UiSafeDataProviderCallback<JsonObject>(this) {
            @Override
            protected void onSafeSuccess(JsonObject result) {
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onSafeFailure(SBError SBError) {
                // On failure the activity stays open; the dialog is dismissed only if the activity
                // is not already finishing.
                if (!isFinishing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    private boolean isEmptySelection() {
        return !mIncorrectData.isChecked() && !mBrokenReceipt.isChecked() && !mNotReceipt.isChecked() && !mOtherIssues.isChecked();
    }

    /**
     * Dismissing a still-showing dialog before destruction keeps it from outliving its window.
     */
    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
