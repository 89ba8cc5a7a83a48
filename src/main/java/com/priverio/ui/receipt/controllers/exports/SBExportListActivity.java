/*
 * Lists the user's exports and downloads the file of the one the user taps. One exports provider,
 * taken from the component once, serves both the list fetch started in onSafeCreate and each
 * download. The adapter is attached before the fetch so the result has somewhere to go. Results
 * come back through callbacks bound to this activity, and every outcome is reported with a short
 * toast.
 */
package com.priverio.ui.receipt.controllers.exports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceiptExport;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.adapter.SBExportListAdapter;
import com.priverio.ui.utilities.base.SBBaseActivity;

/**
 * The user's exports, pending and recent; tapping a ready one downloads its file.
 */
public class SBExportListActivity extends SBBaseActivity implements SBExportListAdapter.OnExportClickListener {

    /**
     * Kept in a field because onClick uses it again for downloads.
     */
    private ExportsDataProvider mExportsDataProvider;

    private SBExportListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, SBExportListActivity.class);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        mExportsDataProvider = UiDaggerWrapper.getComponent().exportsDataProvider();
        setContentView(R.layout.sb__activity_export_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.sb__export_list_title);
        }
        // This activity is the click listener, so its onClick starts the download.
        mAdapter = new SBExportListAdapter(this);
        mAdapter.setExportClickListener(this);
        RecyclerView list = findViewById(R.id.rvExports);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The list is fetched once per creation and stays empty until the result arrives. A
        // failure leaves it empty and shows the server's message.
        mExportsDataProvider.getExports(new UiSafeDataProviderCallback<SBReceiptExport[]>(this) {
            @Override
            protected void onSafeSuccess(SBReceiptExport[] exports) {
                mAdapter.setExports(exports);
            }

            @Override
            public void onSafeFailure(SBError error) {
                Toast.makeText(SBExportListActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(SBReceiptExport export) {
        // Every tapped export goes to the provider. Only the outcome is reported here, with one
        // toast for success and one for failure.
        mExportsDataProvider.downloadExportFile(export, new UiSafeDataProviderCallback<SBReceiptExport>(this) {
            @Override
            protected void onSafeSuccess(SBReceiptExport downloaded) {
                Toast.makeText(SBExportListActivity.this, getString(R.string.sb__export_downloaded), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSafeFailure(SBError error) {
                Toast.makeText(SBExportListActivity.this, R.string.sb__export_run_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this screen, returning to the activity that started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
