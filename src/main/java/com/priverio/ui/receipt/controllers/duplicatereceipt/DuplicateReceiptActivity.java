/*
 * Lists receipts flagged as duplicates and lets the user either delete some of them or keep them
 * all. The adapter reports a list of receipt ids through setSelectedReceiptId, and that list sets
 * both the button label and what a click does. A non-empty list is passed to deleteReceipts; an
 * empty one makes updateReceipt mark the first duplicate with status "keep_anyway". Both requests
 * show a blocking progress dialog that is dismissed on either outcome, and the screen only closes
 * on success.
 */
package com.priverio.ui.receipt.controllers.duplicatereceipt;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBDuplicateReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.adapter.SBDuplicateReceiptListAdapter;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DuplicateReceiptActivity extends SBBaseActivity implements SBDuplicateReceiptListAdapter.ReceiptOnSelectListenerInterface, View.OnClickListener {

    /**
     * Intent extra key shared by newIntent and onSafeCreate.
     */
    private static final String INTENT_ARGUMENT_DUPLICATE_RECEIPT_ARRAY = "duplicateReceiptArray";


    @Inject
    protected ReceiptDataProvider mReceiptDataProvider;
    private Button mActionButton;
    List<SBDuplicateReceipt> mDuplicateReceiptList;
    /**
     * Starts empty, so a click before the adapter reports any ids takes the keep-all update path.
     */
    private List<String> mReceiptIds = new ArrayList<>();
    private ProgressDialog mProgressDialog;

    /**
     * The cast only succeeds if the list's runtime class implements Serializable, such as
     * ArrayList; otherwise it throws ClassCastException.
     */
    public static Intent newIntent(@NonNull Context context, List<SBDuplicateReceipt> duplicateReceiptList) {
        Intent intent = new Intent(context, DuplicateReceiptActivity.class);
        intent.putExtra(INTENT_ARGUMENT_DUPLICATE_RECEIPT_ARRAY, (Serializable) duplicateReceiptList);
        return intent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_duplicate_receipt_detail);
        // Injection happens here, before any click can reach mReceiptDataProvider.
        UiDaggerWrapper.getComponent().injectActivity(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Intent receivedIntent = getIntent();
        if (receivedIntent != null && receivedIntent.hasExtra(INTENT_ARGUMENT_DUPLICATE_RECEIPT_ARRAY)) {
            mDuplicateReceiptList = (List<SBDuplicateReceipt>) receivedIntent.getSerializableExtra(INTENT_ARGUMENT_DUPLICATE_RECEIPT_ARRAY);
        }

        RecyclerView rvDuplicates = (RecyclerView) findViewById(R.id.rvDuplicateReceiptList);
        if (rvDuplicates != null) {
            rvDuplicates.setHasFixedSize(true);
            rvDuplicates.setLayoutManager(new LinearLayoutManager(this));

            SBDuplicateReceiptListAdapter adapter = new SBDuplicateReceiptListAdapter(mDuplicateReceiptList, this);
            adapter.setListener(this);
            rvDuplicates.setAdapter(adapter);
        }

        mActionButton = (Button) findViewById(R.id.bActionButton);
        if(mActionButton != null) {
            mActionButton.setOnClickListener(this);
        }

    }


    @Override
    public void setSelectedReceiptId(@NonNull List<String> uncheckedReceiptList) {
        mReceiptIds = uncheckedReceiptList;
        if (mReceiptIds.isEmpty()) {
            mActionButton.setText(getResources().getString(R.string.sb__keep_all_receipts));
        } else {
            mActionButton.setText(getResources().getQuantityString(R.plurals.sb__duplicate_receipts_delete, uncheckedReceiptList.size(), uncheckedReceiptList.size()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bActionButton) {
            // The same button either deletes the listed ids or keeps all receipts, matching the
            // label set in setSelectedReceiptId.
            if(!mReceiptIds.isEmpty()) {
                deleteReceipts();
            } else {
                updateReceipt();
            }
        }
    }

    /**
     * Only the first duplicate's id is sent, with a detail whose sole set field is the duplicate
     * status, so mDuplicateReceiptList must be non-empty.
     */
    private void updateReceipt() {
        mProgressDialog  = ProgressDialog.show(this, getResources().getString(R.string.sb__please_wait),
                getResources().getString(R.string.sb__updating_receipts), true);
        SBReceiptDetail sbReceiptDetail = new SBReceiptDetail();
        sbReceiptDetail.setDuplicateStatus("keep_anyway");
        mReceiptDataProvider.updateReceipt(mDuplicateReceiptList.get(0).getId(), sbReceiptDetail, false, new UiSafeDataProviderCallback<JsonObject>(DuplicateReceiptActivity.this) {
            @Override
            protected void onSafeSuccess(JsonObject response) {
                mProgressDialog.dismiss();
                finish();
            }

            // On failure the dialog is closed but the activity stays open, so the user can press
            // the button again.
            @Override
            public void onSafeFailure(final SBError error) {
                mProgressDialog.dismiss();
            }
        });
    }


    private void deleteReceipts() {
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.sb__please_wait),
                getResources().getString(R.string.sb__delete_receipts), true);
        mReceiptDataProvider.deleteReceipts(mReceiptIds,
                new SimpleDataProviderCallback() {
                    @Override
                    public void onRetrieved() {
                        // The callback can arrive after the activity has begun closing; returning
                        // early skips dismissing the dialog and calling finish again.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        mProgressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailed(SBError sbError) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        mProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes the screen and sends no request.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
