/*
 * Shows the supported currencies in a RecyclerView and returns the user's choice to the caller. A
 * caller launches it with newIntent, passing a multi-select flag and a list of preselected
 * currencies. onSafeCreate injects LookupsDataProvider, builds the adapter and requests the
 * currencies. On success, every supported currency whose code matches a preselected one is marked
 * selected before the adapter is filled. When the adapter reports a change through
 * onCurrencyChanged, the chosen list and the total count of loaded currencies go into the result
 * Intent, which the caller reads with the two static getters.
 */
package com.priverio.ui.receipt.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.provider.LookupsDataProvider;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBCurrency;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.adapter.CurrencyAdapter;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CurrencyChooserActivity extends SBBaseActivity implements CurrencyAdapter.CurrencyChangeListener {

    /**
     * Filled by the injection call in onSafeCreate. CurrencyChooserActivity_MembersInjector
     * assigns it directly, so it cannot be private.
     */
    @Inject protected LookupsDataProvider mLookupsDataProvider;

    /**
     * These keys are plain strings without a namespace. The first two carry input from newIntent;
     * the last two carry results that the static getters read back.
     */
    private static final String INTENT_ARGUMENT_RECEIPT_CURRENCY_LIST = "INTENT_ARGUMENT_RECEIPT_CURRENCY_LIST";
    private static final String INTENT_ARGUMENT_IS_MULTI_SELECT_ENABLED = "INTENT_ARGUMENT_IS_MULTI_SELECT_ENABLED";
    private static final String INTENT_ARGUMENT_CURRENCY_CHANGED = "INTENT_ARGUMENT_CURRENCY_CHANGED";
    private static final String INTENT_RESULT_TOTAL_DISPLAYED_CURRENCY_COUNT = "INTENT_RESULT_TOTAL_DISPLAYED_CURRENCY_COUNT";

    /**
     * Created in the constructor so that populateCurrencies can add to it at once; it also
     * supplies the total count reported in the result.
     */
    private List<SBCurrency> mSupportedSBCurrencyList;
    private CurrencyAdapter mAdapter;
    private TextView mEmptyTextView;
    /**
     * Becomes true after any row click and false after a reset; together with the preselected list
     * it decides whether the reset item is enabled.
     */
    private boolean mHasCurrencySelected = false;

    private List<SBCurrency> mPreselectedCurrencies;

    public static Intent newIntent(@NonNull Context context, boolean isMultiSelectEnabled, List<SBCurrency> preselectedCurrencies) {
        Intent intent = new Intent(context, CurrencyChooserActivity.class);
        intent.putExtra(INTENT_ARGUMENT_IS_MULTI_SELECT_ENABLED, isMultiSelectEnabled);
        // putExtra needs a Serializable, so the list passed in must really be Serializable (an
        // ArrayList, for example), or this cast throws ClassCastException.
        intent.putExtra(INTENT_ARGUMENT_RECEIPT_CURRENCY_LIST, (Serializable) preselectedCurrencies);
        return intent;
    }

    public CurrencyChooserActivity() {
        mSupportedSBCurrencyList = new ArrayList<>();
    }

    @Override
    public void onSafeCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_receipt_currency);
        // Injection runs after setContentView and before getReceiptCurrency, which uses
        // mLookupsDataProvider.
        UiDaggerWrapper.getComponent().injectActivity(this);

        setActionBar();
        Intent intent = getIntent();
        boolean isMultiSelected = intent.getBooleanExtra(INTENT_ARGUMENT_IS_MULTI_SELECT_ENABLED, false);
        // This is an unchecked cast of whatever newIntent stored. It is null if the Intent lacks
        // the extra, yet populateCurrencies and onSafePrepareOptionsMenu both call size() on it.
        mPreselectedCurrencies = (List<SBCurrency>) intent.getSerializableExtra(INTENT_ARGUMENT_RECEIPT_CURRENCY_LIST);
        mEmptyTextView = findViewById(R.id.tvErrorTextView);
        RecyclerView mRecyclerView = findViewById(R.id.rvReceiptCurrency);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the application context and the multi-select flag, which fixes its
            // selection mode for the life of the screen.
            mAdapter = new CurrencyAdapter(getApplicationContext(),isMultiSelected);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnCurrencyChangeListener(this);
        }

        // Starts the lookup; the result arrives through either onRetrieved or onFailed in the
        // callback below.
        getReceiptCurrency();
    }

    private void setActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void getReceiptCurrency() {
        mLookupsDataProvider.getCurrencies(new DataProviderCallback<List<SBCurrency>>() {
            @Override
            public void onRetrieved(List<SBCurrency> list) {
                // The qualified this points to the activity rather than to the anonymous callback.
                CurrencyChooserActivity.this.populateCurrencies(list);
            }

            @Override
            public void onFailed(SBError error) {
                // On failure the error text is shown and the adapter is never given data, so the
                // list stays empty.
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void populateCurrencies(List<SBCurrency> currencies) {
        mEmptyTextView.setVisibility(View.GONE);
        // The currencies are appended to the existing list and not copied, so the flags set below
        // change these same SBCurrency objects.
        mSupportedSBCurrencyList.addAll(currencies);

        // Each preselected currency is compared by code with every supported currency. For
        // example, preselected [USD] against supported [CAD, USD, EUR] marks only USD as selected,
        // and a preselected code with no supported match is ignored.
        for (int preCurrencyCount = 0; preCurrencyCount < mPreselectedCurrencies.size(); preCurrencyCount++) {
            SBCurrency preSelectedSBCurrency = mPreselectedCurrencies.get(preCurrencyCount);
            for (int supportedSBCurrencyCount = 0; supportedSBCurrencyCount < mSupportedSBCurrencyList.size(); supportedSBCurrencyCount++) {
                SBCurrency sbCurrency = mSupportedSBCurrencyList.get(supportedSBCurrencyCount);
                if (sbCurrency.getCode().equals(preSelectedSBCurrency.getCode())) {
                    // The flag is set on the supported-list object, which the adapter receives,
                    // and not on the preselected object.
                    sbCurrency.setSelected(true);
                }
            }

        }

        mAdapter.setData(mSupportedSBCurrencyList);
        // The whole list is refreshed after setData, with no per-item change notices.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sb__filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSafePrepareOptionsMenu(final Menu menu) {
        // Reset is enabled if a row has been clicked or at least one currency was preselected. For
        // example, an empty preselected list and no clicks leaves it disabled.
        menu.findItem(R.id.action_reset).setEnabled(mHasCurrencySelected || mPreselectedCurrencies.size()>0);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // The Up arrow follows the same path as the system back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.action_reset) {
            resetCurrencyFilters();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetCurrencyFilters() {
        // The adapter clears its filter before the flag is dropped and the menu is rebuilt.
        mAdapter.resetCurrencyFilter();
        setClearButtonStatus(false);
    }

    private void setClearButtonStatus(boolean status) {
        mHasCurrencySelected = status;
        // Invalidating the menu makes it prepare again, so the enabled state of the reset item is
        // recomputed from mHasCurrencySelected.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here; the only finish() in this
        // class is in onCurrencyChanged.
        mAdapter.saveCurrencyFilter();
    }

    @Override
    public void onCurrencyChanged(@NotNull List<? extends SBCurrency> sbCurrencyList) {
        Intent returnIntent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_ARGUMENT_CURRENCY_CHANGED, (Serializable) sbCurrencyList);
        // This is the count of all loaded supported currencies, not only the chosen ones. It is
        // stored as a boxed Integer, which getIntExtra reads back as an int, and it is 0 if the
        // lookup has not finished.
        bundle.putSerializable(INTENT_RESULT_TOTAL_DISPLAYED_CURRENCY_COUNT, mSupportedSBCurrencyList.size());
        returnIntent.putExtras(bundle);

        // The result is set before finish() so that the caller receives RESULT_OK along with the
        // extras.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public static List<SBCurrency> getCurrenciesListFrom(Intent intent) {
        // An unchecked cast that returns null when the Intent carries no changed-currency list.
        return (List<SBCurrency>) intent.getSerializableExtra(INTENT_ARGUMENT_CURRENCY_CHANGED);
    }

    public static int getTotalDisplayedItemsCountFrom(Intent intent) {
        // Returns 0 when the count extra is absent.
        return intent.getIntExtra(INTENT_RESULT_TOTAL_DISPLAYED_CURRENCY_COUNT, 0);
    }

    @Override
    public void onCurrencyRowClick() {
        // Any row click enables reset, even one that deselects the last selected currency.
        setClearButtonStatus(true);
    }
}
