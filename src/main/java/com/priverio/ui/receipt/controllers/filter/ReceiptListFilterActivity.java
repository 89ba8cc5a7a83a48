/*
 * Edits an SBReceiptFilters that arrives in the launching intent and is sent back as a RESULT_OK
 * extra when the user presses Up. A FilterListAdapter shows the filter rows. Which rows appear is
 * decided by a FilterDisplayController built from the session's client information and functional
 * configuration. Row taps come back through handleOnRowClick, where list filters open a chooser
 * activity for a result and the date rows toggle the range or open date pickers. onActivityResult
 * writes each chooser's selection and its total item count into the filters and redraws the tapped
 * row. Reset rebuilds the filters, the controller and the adapter from scratch.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.configuration.SBFunctionalConfiguration;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.model.ReceiptCategory;
import com.priverio.rest.model.SBCurrency;
import com.priverio.rest.model.clientInfo.ClientInformation;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.controllers.CurrencyChooserActivity;
import com.priverio.ui.receipt.controllers.SBCategoryChooserActivity;
import com.priverio.ui.receipt.controllers.filter.models.FilterDisplayController;
import com.priverio.ui.receipt.controllers.filter.models.FilterExpenseType;
import com.priverio.ui.utilities.SBLog;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.helperclasses.SBReceiptFilters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReceiptListFilterActivity extends SBBaseActivity implements FilterListAdapterHandler {

    /**
     * This key is read back by getReceiptFilterFrom, and the next one is written by newIntent.
     */
    private static final String INTENT_RESULT_EXTRA_RECEIPT_FILTER = "INTENT_RESULT_EXTRA_RECEIPT_FILTER";
    private static final String INTENT_ARGUMENT_RECEIPT_FILTERS = "INTENT_ARGUMENT_RECEIPT_FILTERS";
    /**
     * Request codes tell onActivityResult which chooser has returned, so each must stay distinct
     * from the others.
     */
    private static final int EXPENSE_REQUEST_CODE = 50;
    private static final int CURRENCY_REQUEST_CODE = 51;
    private static final int CATEGORY_REQUEST_CODE = 52;
    private static final int PAYMENT_METHOD_REQUEST_CODE = 49;
    private static final int REMINDERS_REQUEST_CODE = 48;
    private RecyclerView mRecyclerViewList;
    private FilterListAdapter listAdaptor;
    private SBReceiptFilters mReceiptFilters;
    /**
     * Decides which filter rows the adapter shows. It is mutated by the date toggle and replaced
     * on reset.
     */
    private FilterDisplayController mFilterDisplayController = new FilterDisplayController();
    /**
     * Drives whether the Reset menu item is enabled.
     */
    private boolean mHasFiltersSelected = false;
    /**
     * Dates are stored in the filters as strings in this pattern, and an empty string means no
     * date. Locale.US keeps the stored digits and layout the same whatever the device locale.
     */
    private SimpleDateFormat mFilterDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    @Inject
    protected SessionStore mSessionStore;
    /**
     * Adapter position of the row whose chooser was launched last, so onActivityResult knows which
     * row to redraw.
     */
    private int filterOptionPosition;


    /**
     * A null filters argument is tolerated, because onSafeCreate then starts from a new
     * SBReceiptFilters.
     */
    public static Intent newIntent(@NonNull Context context, SBReceiptFilters sbReceiptFilters) {
        Intent filterIntent = new Intent(context, ReceiptListFilterActivity.class);
        filterIntent.putExtra(INTENT_ARGUMENT_RECEIPT_FILTERS, sbReceiptFilters);
        return filterIntent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other result code, such as a cancel, leaves the filters and the menu unchanged, but
        // the row is still redrawn at the end.
        if (resultCode == Activity.RESULT_OK) {

            int totalFiltersAmount;

            switch (requestCode) {
                case EXPENSE_REQUEST_CODE:
                    List<FilterExpenseType> expenseTypes = FilterExpenseTypeSelectorActivity.getSelectedItemsFrom(data);
                    totalFiltersAmount = FilterExpenseTypeSelectorActivity.getTotalDisplayedItemsCountFrom(data);

                    // Exactly one chosen type maps to "business" or "personal", while zero or two
                    // types map to "none". With both chosen out of 2 shown, this stores "none"
                    // with a total of 2. With nothing chosen, it stores "none" with a total of 0.
                    if (expenseTypes.size() == 1) {
                        if (expenseTypes.get(0) == FilterExpenseType.BUSINESS) {
                            mReceiptFilters.setExpenseType("business");
                        } else if (expenseTypes.get(0) == FilterExpenseType.PERSONAL) {
                            mReceiptFilters.setExpenseType("personal");
                        }
                    } else {
                        mReceiptFilters.setExpenseType("none");
                    }

                    // The total is forced to 0 only when nothing was chosen. This is how
                    // handleOnRowClick later tells "both" apart from "none", since both are stored
                    // as "none".
                    if (expenseTypes.size() == 0) {
                        totalFiltersAmount = expenseTypes.size();
                    }
                    mReceiptFilters.setTotalExpenses(totalFiltersAmount);
                    break;

                case CURRENCY_REQUEST_CODE:
                    // Like the category, payment and reminder cases, this stores the chosen list
                    // and the total shown in the chooser as separate fields on the filters.
                    List<SBCurrency> sbCurrencies =  CurrencyChooserActivity.getCurrenciesListFrom(data);
                    mReceiptFilters.setCurrencyCode(sbCurrencies);
                    totalFiltersAmount = CurrencyChooserActivity.getTotalDisplayedItemsCountFrom(data);
                    mReceiptFilters.setTotalCurrencies(totalFiltersAmount);
                    break;

                case CATEGORY_REQUEST_CODE:
                    List<ReceiptCategory> selectedCategories = SBCategoryChooserActivity.getSelectedCategoriesFrom(data);
                    mReceiptFilters.setReceiptCategories(selectedCategories);
                    totalFiltersAmount = SBCategoryChooserActivity.getTotalDisplayedItemsCountFrom(data);
                    mReceiptFilters.setTotalCategories(totalFiltersAmount);
                    break;

                case PAYMENT_METHOD_REQUEST_CODE:
                    List tenderTypes = FilterPaymentMethodSelectorActivity.getSelectedItemsFrom(data);
                    mReceiptFilters.setTenderType(tenderTypes);
                    totalFiltersAmount = FilterPaymentMethodSelectorActivity.getTotalDisplayedItemsCountFrom(data);
                    mReceiptFilters.setTotalTenderTypes(totalFiltersAmount);
                    break;

                case REMINDERS_REQUEST_CODE:
                    List reminderCategories = FilterRemindersSelectorActivity.getSelectedItemsFrom(data);
                    mReceiptFilters.setReminders(reminderCategories);
                    totalFiltersAmount = FilterRemindersSelectorActivity.getTotalDisplayedItemsCountFrom(data);
                    mReceiptFilters.setTotalReminders(totalFiltersAmount);
                    break;

                default:
                    break;
            }

            // Any successful chooser result, even an empty selection, enables Reset.
            mHasFiltersSelected = true;
            invalidateOptionsMenu();
        }
        // Redraws only the row that launched the chooser, whatever the result code was.
        listAdaptor.notifyItemChanged(filterOptionPosition);
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {

        setContentView(R.layout.sb__activity_receipt_filters);
        // Injection must come before mSessionStore is used further down this method.
        UiDaggerWrapper.getComponent().injectActivity(this);

        mRecyclerViewList = findViewById(R.id.filterListView);

        setUpToolbar();

        // The extra is absent or null on a plain launch without filters, which falls back to an
        // empty filter set.
        mReceiptFilters = (SBReceiptFilters) getIntent().getSerializableExtra(INTENT_ARGUMENT_RECEIPT_FILTERS);
        if (mReceiptFilters == null) {
            mReceiptFilters = new SBReceiptFilters();
        } else {
            // Only filters handed in decide the starting Reset state. A new SBReceiptFilters
            // starts with Reset disabled.
            mHasFiltersSelected = mReceiptFilters.areFiltersSelected();
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerViewList.setLayoutManager(llm);
        mRecyclerViewList.addItemDecoration(new DividerItemDecoration(mRecyclerViewList.getContext(), llm.getOrientation()));

        SBFunctionalConfiguration functionalConfig = mSessionStore.getSdkConfiguration().getFunctionalConfiguration();

        // Category visibility is set outside setFilterDisplayController, so it applies even when
        // the functional configuration is null. In that case the other rows keep the controller's
        // defaults.
        mFilterDisplayController.setCategoryFilterHidden(!ClientInformation.Companion.isCategoryEnabled(mSessionStore.getClientInformation()));
        setFilterDisplayController(functionalConfig);

        listAdaptor = new FilterListAdapter(this, mReceiptFilters, this, mFilterDisplayController);
        mRecyclerViewList.setAdapter(listAdaptor);
    }

    /**
     * Hides each row whose feature is off. Expense and reminder visibility come from client
     * information; currency, payment and the date toggle come from the functional configuration.
     * Nothing happens here when the configuration is null.
     */
    private void setFilterDisplayController(SBFunctionalConfiguration functionalConfig) {

        if (functionalConfig != null) {

            boolean isExpenseHidden = !ClientInformation.Companion.isExpenseTypeEnabled(mSessionStore.getClientInformation());
            mFilterDisplayController.setExpenseFilterHidden(isExpenseHidden);

            boolean isCurrencyHidden = !functionalConfig.getEnableCurrencyFilter();
            mFilterDisplayController.setCurrencyFilterHidden(isCurrencyHidden);

            boolean isPaymentHidden = !functionalConfig.getEnablePaymentFilter();
            mFilterDisplayController.setPaymentMethodFilterHidden(isPaymentHidden);

            boolean isReminderHidden = !ClientInformation.Companion.isReminderEnabled(mSessionStore.getClientInformation());
            mFilterDisplayController.setScheduleRemindersFilterHidden(isReminderHidden);

            boolean isDateHidden = !functionalConfig.getEnableDateFilter();
            mFilterDisplayController.setDateRangeToggleHidden(isDateHidden);

            // The date picker rows start shown only when both dates are already set. If either
            // date is empty, the pickers stay hidden.
            boolean isDateRangePickerHidden = (mReceiptFilters.getDateFrom().equals("") || mReceiptFilters.getDateTo().equals(""));
            mFilterDisplayController.setDateRangePickerHidden(isDateRangePickerHidden);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sb__filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSafePrepareOptionsMenu(Menu menu) {

        MenuItem resetMenuItem = menu.findItem(R.id.action_reset);
        if (resetMenuItem != null) {
            // Reset is available only after a filter has been chosen or when the incoming filters
            // already had some.
            resetMenuItem.setEnabled(mHasFiltersSelected);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_reset) {
            resetFilter();
            return true;
        }

        if (id == android.R.id.home) {
            // Up ends the screen with the edited filters as its result.
            finishMe();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleOnRowClick(String filterLabel, final int position) {

        // Rows are identified by comparing their label text with string resources, so the labels
        // the adapter passes must match these resources exactly.
        if (filterLabel.equals(getString(R.string.sb__expense_filter_row_label))) {
            ArrayList<FilterExpenseType> selectedExpenseTypes = new ArrayList<>();
            // Rebuilds the chooser's preselection from stored state. "personal" or "business"
            // preselect that one type, "none" with a positive total means both were chosen, and
            // "none" with a zero total preselects nothing.
            String expenseType = mReceiptFilters.getExpenseType();
            if (expenseType.equals("personal")) {
                selectedExpenseTypes.add(FilterExpenseType.PERSONAL);
            } else if (expenseType.equals("business")) {
                selectedExpenseTypes.add(FilterExpenseType.BUSINESS);
            } else if (mReceiptFilters.getTotalExpenses() > 0) {
                selectedExpenseTypes.add(FilterExpenseType.PERSONAL);
                selectedExpenseTypes.add(FilterExpenseType.BUSINESS);
            }

            Intent intent = FilterExpenseTypeSelectorActivity.newIntent(this, selectedExpenseTypes);
            // The position is recorded before launching, so the matching onActivityResult redraws
            // this row.
            filterOptionPosition = position;
            startActivityForResult(intent, EXPENSE_REQUEST_CODE);

        } else if (filterLabel.equals(getString(R.string.sb__currency_filter_row_label))) {
            List<SBCurrency> currencies = (List<SBCurrency>) mReceiptFilters.getCurrencyCode();
            List<SBCurrency> selectedCurrencies = new ArrayList<>();
            // Only currencies flagged as selected are passed to the chooser as preselected.
            for (int i = 0; i < currencies.size(); i++) {
                if (currencies.get(i).isSelected()) {
                    selectedCurrencies.add(currencies.get(i));
                }
            }

            Intent intentChooseCurrency = CurrencyChooserActivity.newIntent(this, true, selectedCurrencies);
            filterOptionPosition = position;
            startActivityForResult(intentChooseCurrency, CURRENCY_REQUEST_CODE);

        } else if (filterLabel.equals(getString(R.string.sb__category_filter_row_label))) {
            List<ReceiptCategory> selectedCategories = (List<ReceiptCategory>) mReceiptFilters.getReceiptCategories();
            // The stored categories are passed as they are, as the chooser's preselection.
            Intent categoryIntent = SBCategoryChooserActivity.newIntent(this, true, selectedCategories);
            filterOptionPosition = position;
            startActivityForResult(categoryIntent, CATEGORY_REQUEST_CODE);

        } else if (filterLabel.equals(getString(R.string.sb__payment_filter_row_label))) {
            ArrayList selectedTenders = (ArrayList) mReceiptFilters.getTenderType();
            Intent selectPaymentMethodIntent = FilterPaymentMethodSelectorActivity.newIntent(this, selectedTenders);
            filterOptionPosition = position;
            startActivityForResult(selectPaymentMethodIntent, PAYMENT_METHOD_REQUEST_CODE);

        } else if (filterLabel.equals(getString(R.string.sb__reminders_filter_row_label))) {
            ArrayList selectedReminders = (ArrayList) mReceiptFilters.getReminders();
            Intent reminderIntent = FilterRemindersSelectorActivity.newIntent(this, selectedReminders);
            filterOptionPosition = position;
            startActivityForResult(reminderIntent, REMINDERS_REQUEST_CODE);

        } else if (filterLabel.equals(getString(R.string.sb__date_range_filter_row_label))) {

            // The toggle flips the picker rows' visibility, and the branch below follows the new
            // state.
            mFilterDisplayController.toggleDateRangePickerHidden();

            if (!mFilterDisplayController.isDateRangePickerHidden()) {

                // Opening the range fills any missing bound: the end becomes today and the start
                // becomes 30 days earlier. Dates that are already set are kept.
                if (mReceiptFilters.getDateTo().equals("")) {
                    Calendar calendar = Calendar.getInstance();
                    mReceiptFilters.setDateTo(mFilterDateFormatter.format(calendar.getTime()));
                }

                if (mReceiptFilters.getDateFrom().equals("")) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.add rolls back across month and year boundaries, so subtracting 30
                    // days is valid on any day.
                    calendar.add(Calendar.DAY_OF_YEAR, -30);
                    Date d = calendar.getTime();
                    mReceiptFilters.setDateFrom(mFilterDateFormatter.format(d));
                }

            } else {
                // Closing the range clears both dates, so the date filter no longer applies.
                mReceiptFilters.setDateFrom("");
                mReceiptFilters.setDateTo("");
            }

            listAdaptor.setReceiptFilters(mReceiptFilters);
            // The picker rows come after the toggle, so every row after it is redrawn. For a
            // toggle at position 5 of 8 items, positions 6 and 7 are refreshed, because the count
            // is 8 - 5 - 1 = 2.
            listAdaptor.notifyItemRangeChanged(
                    position + 1,
                    listAdaptor.getItemCount() - position - 1);

        } else if (filterLabel.equals(getString(R.string.sb__date_from_filter_row_label))) {

            // Opens on today's date, not on the stored start date. The picked day is formatted
            // into the filter and only this row is redrawn.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                                                                     new DatePickerDialog.OnDateSetListener() {

                                                                         @Override
                                                                         public void onDateSet(DatePicker datePicker, int year,
                                                                                               int month, int day) {

                                                                             // DatePicker months are zero-based, the same as
                                                                             // GregorianCalendar, so the values pass straight
                                                                             // through.
                                                                             GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                                                                             mReceiptFilters.setDateFrom(mFilterDateFormatter.format(calendar.getTime()));

                                                                             listAdaptor.notifyItemChanged(position);
                                                                         }

                                                                     }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar
                            .getInstance().get(Calendar.DAY_OF_MONTH)
            );

            // The stored end date caps the start picker. When the end date is empty, parse throws
            // ParseException, which is logged, and the picker stays unbounded.
            try {
                Date maxTime = mFilterDateFormatter.parse(mReceiptFilters.getDateTo());
                datePickerDialog.getDatePicker().setMaxDate(maxTime.getTime());

            } catch (ParseException e) {
                SBLog.e(android.util.Log.getStackTraceString(e));
            }

            datePickerDialog.show();

        } else if (filterLabel.equals(getString(R.string.sb__date_to_filter_row_label))) {

            // Mirrors the start-date picker: the chosen day becomes the end date, and the stored
            // start date, when it parses, is the lowest date that can be picked.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                                                                     new DatePickerDialog.OnDateSetListener() {

                                                                         @Override
                                                                         public void onDateSet(DatePicker datePicker, int year,
                                                                                               int month, int day) {

                                                                             GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                                                                             mReceiptFilters.setDateTo(mFilterDateFormatter.format(calendar.getTime()));

                                                                             listAdaptor.notifyItemChanged(position);
                                                                         }

                                                                     }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar
                            .getInstance().get(Calendar.DAY_OF_MONTH)
            );

            try {
                Date minTime = mFilterDateFormatter.parse(mReceiptFilters.getDateFrom());
                datePickerDialog.getDatePicker().setMinDate(minTime.getTime());
            } catch (ParseException e) {
                SBLog.e(android.util.Log.getStackTraceString(e));
            }

            datePickerDialog.show();
        }
    }

    private void resetFilter() {

        // Replaces the objects rather than clearing them, then applies the same visibility rules
        // as onSafeCreate, including the category rule set outside the helper.
        mReceiptFilters = new SBReceiptFilters();
        mFilterDisplayController = new FilterDisplayController();

        mFilterDisplayController.setCategoryFilterHidden(!ClientInformation.Companion.isCategoryEnabled(mSessionStore.getClientInformation()));
        setFilterDisplayController(mSessionStore.getSdkConfiguration().getFunctionalConfiguration());

        // A new adapter is needed because the old one still holds the replaced filters and
        // controller.
        listAdaptor = new FilterListAdapter(this, mReceiptFilters, this, mFilterDisplayController);
        mRecyclerViewList.setAdapter(listAdaptor);

        // After a reset nothing counts as selected, so Reset disables itself.
        mHasFiltersSelected = false;
        invalidateOptionsMenu();
    }

    private void finishMe() {

        Intent result = new Intent();
        // The result is the same filters object this screen edited.
        result.putExtra(INTENT_RESULT_EXTRA_RECEIPT_FILTER, mReceiptFilters);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public static SBReceiptFilters getReceiptFilterFrom(@NonNull Intent data) {

        // Returns null when the intent has no such extra.
        return (SBReceiptFilters) data.getSerializableExtra(INTENT_RESULT_EXTRA_RECEIPT_FILTER);
    }
}
