/*
 * A base screen for picking several values of type T from a list. Subclasses supply the toolbar
 * title and the rows, with their starting checked state. This class shows the rows through
 * MultipleOptionsAdapter and acts as its selection handler, so each toggle or clear re-checks
 * whether the Clear menu item is enabled. Leaving through back or Up returns RESULT_OK with the
 * related objects of the checked rows and a total row count. Callers read these back with the two
 * static helpers.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.filter.models.OptionRow;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

abstract class MultipleOptionsSelectorActivity<T> extends SBBaseActivity implements MultiOptionSelectionHandler  {

    /**
     * These keys are shared between onBackPressed and the static readers, and both sides must use
     * the same constants.
     */
    private static final String INTENT_RESULT_SELECTED_VALUES = "INTENT_RESULT_SELECTED_VALUES";
    private static final String INTENT_RESULT_TOTAL_DISPLAYED_ITEMS_COUNT = "INTENT_RESULT_TOTAL_DISPLAYED_ITEMS_COUNT";

    /**
     * Combined with the adapter's live selection in onSafePrepareOptionsMenu to decide whether
     * Clear is enabled.
     */
    private boolean mHasOptionSelected = false;
    private MultipleOptionsAdapter<T> mMultipleOptionsAdapter;

    @Override public void onSafeCreate(Bundle savedInstanceState) {

        // The layout must be set before the toolbar and the RecyclerView are looked up from it.
        setContentView(R.layout.sb__activity_multiple_options);

        setupActionBar();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps the list returned here, so rows are checked on these OptionRow
        // objects. Passing this as the handler sends each toggle to onOptionSelected.
        mMultipleOptionsAdapter = new MultipleOptionsAdapter<>(this, getPreSelectedRows(), this);
        recyclerView.setAdapter(mMultipleOptionsAdapter);
    }

    private void setupActionBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getToolbarTitle());
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up behaves exactly like back, so it also returns the current selection as the
            // result.
            onBackPressed();
            return true;
        }

        if (id == R.id.action_clear) {
            clearSelections();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void clearSelections() {

        // The rows are cleared before the menu is invalidated, so the next menu preparation finds
        // no checked rows and disables Clear.
        mMultipleOptionsAdapter.clearSelections();
        mHasOptionSelected = false;
        invalidateOptionsMenu();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.sb__options_selection_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public void onSafePrepareOptionsMenu(Menu menu) {

        MenuItem clearMenuItem = menu.findItem(R.id.action_clear);
        if (clearMenuItem != null) {
            // Clear is enabled whenever at least one row is checked. For example, with two checked
            // rows getSelectedItems returns a list of size 2 and the item is enabled.
            boolean hasSelections = mHasOptionSelected || mMultipleOptionsAdapter.getSelectedItems().size() > 0;
            clearMenuItem.setEnabled(hasSelections);
        }
    }

    @Override public void onBackPressed() {

        Intent result = new Intent();
        // Stored as a Serializable extra, so every related object in the list must be serializable
        // for the intent to be written.
        result.putExtra(INTENT_RESULT_SELECTED_VALUES, (Serializable) getSerializableIntentExtra());
        // getPreSelectedRows is called again here, so the count comes from a fresh list from the
        // subclass, not from the adapter. For example, 5 rows with 2 checked return 2 values and a
        // count of 5.
        result.putExtra(INTENT_RESULT_TOTAL_DISPLAYED_ITEMS_COUNT, getPreSelectedRows().size()); // Total Items.

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Keeps display order, and returns an empty list rather than null when nothing is checked.
     */
    protected List<T> getSerializableIntentExtra() {

        List<OptionRow<T>> selectedItems = mMultipleOptionsAdapter.getSelectedItems();
        List<T> objectsList = new ArrayList<>();

        for (int i = 0; i < selectedItems.size(); i++) {

            T relatedObject = selectedItems.get(i).getRelatedObject();
            objectsList.add(relatedObject);
        }

        return objectsList;
    }


    /**
     * Returns a raw list that the caller casts to the element type it expects, or null when the
     * intent has no such extra.
     */
    @SuppressWarnings("unchecked") public static List getSelectedItemsFrom(Intent intent) {

        return (List) intent.getSerializableExtra(INTENT_RESULT_SELECTED_VALUES);
    }

    public static int getTotalDisplayedItemsCountFrom(Intent intent) {

        // Returns 0 when the intent carries no count.
        return intent.getIntExtra(INTENT_RESULT_TOTAL_DISPLAYED_ITEMS_COUNT, 0);
    }

    /**
     * Any change to a row refreshes the menu, so Clear's enabled state follows the selection.
     */
    @Override public void onOptionSelected(OptionRow optionRow) {

        invalidateOptionsMenu();
    }

    protected abstract String getToolbarTitle();

    /**
     * Called twice: once to build the adapter and again on exit to count the rows.
     */
    protected abstract List<OptionRow<T>> getPreSelectedRows();

}
