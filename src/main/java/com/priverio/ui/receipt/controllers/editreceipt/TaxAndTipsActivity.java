/*
 * Edits the amounts of one receipt in a pager and saves them through the receipt data provider.
 * The starting total comes from the intent and feeds the pager adapter, and each page change
 * arrives through onL2DataChanged, which replaces mTotal. Saving first calls finishChanges on the
 * first page if it exists. It then sends a new detail whose total is mTotal and finishes with
 * RESULT_OK on success.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.Tax;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Edits a receipt's total, sub-total, taxes and tips beside its original; Save sends the amounts
 * to the receipt server and closes the screen.
 */
public class TaxAndTipsActivity extends SBBaseActivity implements EditTaxTipsFragment.L2DataListener {
    private static final String EXTRA_RECEIPT_ID = "EXTRA_RECEIPT_ID";
    private static final String EXTRA_TOTAL = "EXTRA_TOTAL";

    private TaxTipsPagerAdapter mAdapter;
    /**
     * Holds the amounts that Save sends. It starts as the intent's total and is replaced whole on
     * each page change.
     */
    private SBReceipt.Total mTotal;

    public static Intent newIntent(Context context, String receiptId, SBReceipt.Total total) {
        return new Intent(context, TaxAndTipsActivity.class)
                .putExtra(EXTRA_RECEIPT_ID, receiptId)
                .putExtra(EXTRA_TOTAL, total);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_tax_and_tips);
        UiDaggerWrapper.getComponent().injectActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The intent must carry a total, as newIntent puts one there, because the adapter reads
        // its fields straight away.
        mTotal = (SBReceipt.Total) getIntent().getSerializableExtra(EXTRA_TOTAL);
        // Amounts are read and shown in the device's locale; its country decides the tax labels.
        Locale locale = Locale.getDefault();
        // Example: a device set to French as used in Canada has country "CA", which becomes "ca".
        mAdapter = new TaxTipsPagerAdapter(this, getSupportFragmentManager(), mTotal.getGrand(), mTotal.getSubTotal(),
                mTotal.getNetTotal(), mTotal.getTaxes(), mTotal.getTips(), locale, getIntent().getStringExtra(EXTRA_RECEIPT_ID),
                locale.getCountry().toLowerCase(Locale.ROOT));
        ViewPager pager = findViewById(R.id.vpTaxTips);
        pager.setAdapter(mAdapter);
        pager.setCurrentItem(TaxTipsPagerAdapter.TaxTipsPage.TAB_TAX_TIPS.getPosition());
    }

    @Override
    public void onL2DataChanged(Double amount, Double subTotal, Double netTotal, ArrayList<Tax> taxList, Double tips) {
        // A new total is built rather than the old one being edited, so the object read from the
        // intent is left as it was.
        mTotal = new SBReceipt.Total(amount, subTotal, netTotal, taxList, tips);
    }

    public void onSaveClicked(View view) {
        // The page is looked up by the tag the adapter gives its first page. If that page was
        // never created, mTotal is sent as it stands.
        EditTaxTipsFragment page = (EditTaxTipsFragment) getSupportFragmentManager().findFragmentByTag(mAdapter.getFirstPageTag());
        if (page != null) {
            page.finishChanges();
        }
        SBReceiptDetail detail = new SBReceiptDetail();
        detail.setTotal(mTotal);
        // Only success closes the screen. On failure the error message is shown and the screen
        // stays open.
        UiDaggerWrapper.getComponent().receiptDataProvider().updateReceipt(getIntent().getStringExtra(EXTRA_RECEIPT_ID), detail,
                false, new UiSafeDataProviderCallback<JsonObject>(this) {
                    @Override
                    protected void onSafeSuccess(JsonObject result) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSafeFailure(SBError error) {
                        Toast.makeText(TaxAndTipsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
