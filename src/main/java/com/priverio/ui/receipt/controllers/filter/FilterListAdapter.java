/*
 * Drives a fixed eight-row filter list in which each position maps to one filter, and
 * FilterDisplayController decides per position whether it renders as a chevron, toggle or date
 * picker row, or as a blank row. Binding pulls current values from SBReceiptFilters and turns them
 * into summary text: the all-selected text when the chosen count equals the total, a slash-joined
 * list of names otherwise, and the default text when nothing is chosen. Every tap or toggle goes
 * to FilterListAdapterHandler with the row's label and position, and the caller decides what
 * happens next.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.helper.SBLocaleUtil;
import com.priverio.rest.model.ReceiptCategory;
import com.priverio.rest.model.SBCurrency;
import com.priverio.rest.model.receipt.data.ReceiptExpenseType;
import com.priverio.ui.R;
import com.priverio.ui.model.ViewTenderType;
import com.priverio.ui.receipt.controllers.filter.models.FilterDisplayController;
import com.priverio.ui.receipt.controllers.filter.models.FilterReminderType;
import com.priverio.ui.utilities.CategoriesHelper;
import com.priverio.ui.utilities.helperclasses.SBReceiptFilters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.TextUtil;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int CHEVRON_ROW_TYPE = 0;
    private static final int TOGGLE_ROW_TYPE = 1;
    private static final int DATE_PICKER_TYPE = 2;
    private static final int EMPTY_ROW = 3;

    /**
     * Fixed adapter positions, one per filter row, covering 0 through 7 to match getItemCount;
     * handlers get these positions back on clicks.
     */
    public static final int EXPENSE_FILTER_ROW_POSITION = 0;
    public static final int CURRENCY_FILTER_ROW_POSITION = 1;
    public static final int CATEGORY_FILTER_ROW_POSITION = 2;
    public static final int PAYMENT_FILTER_ROW_POSITION = 3;
    public static final int SCHEDULED_REMINDERS_ROW_POSITION = 4;
    public static final int DATE_RANGE_ROW_POSITION = 5;
    public static final int FROM_DATE_ROW_POSITION = 6;
    public static final int TO_DATE_ROW_POSITION = 7;

    private SBReceiptFilters mReceiptFilters;
    private Context mContext;
    private boolean mShowDatePickers;
    /**
     * Queried in both getItemViewType and onBindViewHolder, so its answers must not change between
     * the two calls for a position, or the bind step casts a holder of the wrong type and throws
     * ClassCastException.
     */
    private FilterDisplayController mFilterDisplayController;

    private FilterListAdapterHandler mFilterListAdapterHandler;

    /**
     * displayDateFormatter renders dates with the month written out, and filterDateFormatter
     * parses the year-month-day strings held in the filters.
     */
    private SimpleDateFormat displayDateFormatter;
    private SimpleDateFormat filterDateFormatter;

    public FilterListAdapter(Context context, SBReceiptFilters receiptFilters, FilterListAdapterHandler filterListAdapterHandler, FilterDisplayController filterDisplayController) {
        mReceiptFilters = receiptFilters;
        mContext = context;
        mFilterListAdapterHandler = filterListAdapterHandler;
        mShowDatePickers = !(receiptFilters.getDateFrom().equals("") && receiptFilters.getDateTo().equals(""));
        mFilterDisplayController = filterDisplayController;

        // Both formatters use this locale, so month names in displayed dates follow it.
        Locale currentLocale = SBLocaleUtil.INSTANCE.getUserLocale(mContext.getResources());
        displayDateFormatter = new SimpleDateFormat("MMMM dd, yyyy", currentLocale);
        filterDateFormatter = new SimpleDateFormat("yyyy-MM-dd", currentLocale);
    }

    @Override
    public int getItemViewType(int position) {
        // A hidden filter still occupies its position as an EMPTY_ROW, so positions never shift.
        // Both date rows share one visibility flag, and positions outside 0 to 7 fall back to
        // EMPTY_ROW.
        switch (position) {
            case EXPENSE_FILTER_ROW_POSITION:
                return mFilterDisplayController.isExpenseFilterHidden() ? EMPTY_ROW : CHEVRON_ROW_TYPE;
            case CURRENCY_FILTER_ROW_POSITION:
                return mFilterDisplayController.isCurrencyFilterHidden() ? EMPTY_ROW : CHEVRON_ROW_TYPE;
            case CATEGORY_FILTER_ROW_POSITION:
                return mFilterDisplayController.isCategoryFilterHidden() ? EMPTY_ROW : CHEVRON_ROW_TYPE;
            case PAYMENT_FILTER_ROW_POSITION:
                return mFilterDisplayController.isPaymentMethodFilterHidden() ? EMPTY_ROW : CHEVRON_ROW_TYPE;
            case SCHEDULED_REMINDERS_ROW_POSITION:
                return mFilterDisplayController.isScheduleRemindersFilterHidden() ? EMPTY_ROW : CHEVRON_ROW_TYPE;
            case DATE_RANGE_ROW_POSITION:
                return mFilterDisplayController.isDateRangeToggleHidden() ? EMPTY_ROW : TOGGLE_ROW_TYPE;
            case FROM_DATE_ROW_POSITION:
            case TO_DATE_ROW_POSITION:
                return mFilterDisplayController.isDateRangePickerHidden() ? EMPTY_ROW : DATE_PICKER_TYPE;
            default:
                return EMPTY_ROW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View row;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any other type, EMPTY_ROW included, falls to the default branch and gets the blank
        // layout.
        switch (viewType) {
            case CHEVRON_ROW_TYPE:
                row = inflater.inflate(R.layout.sb__view_filter_list_item_right_chevron, parent, false);
                return new ChevronRowViewHolder(row);
            case TOGGLE_ROW_TYPE:
                row = inflater.inflate(R.layout.sb__view_filter_list_item_right_toggle, parent, false);
                return new ToggleRowViewHolder(row);
            case DATE_PICKER_TYPE:
                row = inflater.inflate(R.layout.sb__view_filter_list_item_right_text, parent, false);
                return new DatePickerRowViewHolder(row);
            default:
                row = inflater.inflate(R.layout.sb__view_filter_empty_row, parent, false);
                return new EmptyRowViewHolder(row);
        }
    }

    /**
     * The cast holds only when getItemViewType returned CHEVRON_ROW_TYPE for this position.
     */
    private void bindChevronRow(RecyclerView.ViewHolder holder, String rowLabel, String subText, int position) {
        ChevronRowViewHolder chevronRowHolder = (ChevronRowViewHolder) holder;
        chevronRowHolder.bind(rowLabel, subText, mFilterListAdapterHandler, position);
    }

    private void bindToggleRow(RecyclerView.ViewHolder holder, final String rowLabel, final int position) {
        // The checked value is not passed on: switching on and switching off report the same label
        // and position.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mFilterListAdapterHandler.handleOnRowClick(rowLabel, position);
            }
        };

        ToggleRowViewHolder toggleRowViewHolder = (ToggleRowViewHolder) holder;
        // The second argument is whether the date pickers are currently visible.
        toggleRowViewHolder.bind(rowLabel, !mFilterDisplayController.isDateRangePickerHidden(), onCheckedChangeListener);
    }

    private void bindDatePickerRow(RecyclerView.ViewHolder holder, final String rowLabel, String rightSubText, final int position) {
        // The same listener goes to the row and its date text, so a tap on either reports this
        // row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterListAdapterHandler.handleOnRowClick(rowLabel, position);
            }
        };
        DatePickerRowViewHolder datePickerRowViewHolder = (DatePickerRowViewHolder) holder;
        datePickerRowViewHolder.bind(rowLabel, rightSubText, onClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Stays null if parsing the stored date throws, and the date row is then bound with that
        // null.
        String dateText = null;

        switch (position) {
            case EXPENSE_FILTER_ROW_POSITION:
                // Each case checks the same hidden flag as getItemViewType and skips binding when
                // hidden, which leaves the blank row as inflated.
                if (!mFilterDisplayController.isExpenseFilterHidden()) {
                    bindChevronRow(holder, mContext.getString(R.string.sb__expense_filter_row_label), setExpenseText(mReceiptFilters.getExpenseType(), mReceiptFilters.getTotalExpenses()), position);
                }
                break;
            case CURRENCY_FILTER_ROW_POSITION:
                if (!mFilterDisplayController.isCurrencyFilterHidden()) {
                    bindChevronRow(holder, mContext.getString(R.string.sb__currency_filter_row_label), setCurrencyText(mReceiptFilters.getCurrencyCode(), mReceiptFilters.getTotalCurrencies()), position);
                }
                break;
            case CATEGORY_FILTER_ROW_POSITION:
                if (!mFilterDisplayController.isCategoryFilterHidden()) {
                    bindChevronRow(holder, mContext.getString(R.string.sb__category_filter_row_label), setCategoryText(mReceiptFilters.getReceiptCategories(), mReceiptFilters.getTotalCategories()), position);
                }
                break;
            case PAYMENT_FILTER_ROW_POSITION:
                if (!mFilterDisplayController.isPaymentMethodFilterHidden()) {
                    bindChevronRow(holder, mContext.getString(R.string.sb__payment_filter_row_label), setPaymentMethodText(mReceiptFilters.getTenderType(), mContext, mReceiptFilters.getTotalTenderTypes()), position);
                }
                break;
            case SCHEDULED_REMINDERS_ROW_POSITION:
                if (!mFilterDisplayController.isScheduleRemindersFilterHidden()) {
                    bindChevronRow(holder, mContext.getString(R.string.sb__reminders_filter_row_label), setReminderText(mReceiptFilters.getReminders(), mContext, mReceiptFilters.getTotalReminders()), position);
                }
                break;
            case DATE_RANGE_ROW_POSITION:
                if (!mFilterDisplayController.isDateRangeToggleHidden()) {
                    bindToggleRow(holder, mContext.getString(R.string.sb__date_range_filter_row_label), position);
                }
                break;
            case FROM_DATE_ROW_POSITION:
                if (!mFilterDisplayController.isDateRangePickerHidden()) {
                    try {
                        // An empty stored date skips parsing and passes an empty string to
                        // TextUtil.toDisplayText; otherwise the yyyy-MM-dd string is parsed and
                        // reformatted with the MMMM dd, yyyy pattern, so the month appears as a
                        // name.
                        dateText = TextUtil.toDisplayText(!mReceiptFilters.getDateFrom().isEmpty() ? displayDateFormatter.format(filterDateFormatter.parse(mReceiptFilters.getDateFrom()).getTime()) : "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    bindDatePickerRow(holder, mContext.getString(R.string.sb__date_from_filter_row_label), dateText, position);
                }
                break;
            case TO_DATE_ROW_POSITION:
                if (!mFilterDisplayController.isDateRangePickerHidden()) {
                    try {
                        // Same conversion as the from-date row, applied to the end date.
                        dateText = TextUtil.toDisplayText(!mReceiptFilters.getDateTo().isEmpty() ? displayDateFormatter.format(filterDateFormatter.parse(mReceiptFilters.getDateTo()).getTime()) : "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    bindDatePickerRow(holder, mContext.getString(R.string.sb__date_to_filter_row_label), dateText, position);
                }
                break;
        }
    }

    /**
     * Counts only currencies whose isSelected flag is set. With 3 of 3 selected it returns the
     * all-selected text. With 2 of 5 selected it joins their codes with " / " and then cuts the
     * last two characters, the tail of the final separator. With none selected it returns the
     * default text. The list itself must not be null.
     */
    private String setCurrencyText(List<SBCurrency> selectedCurrencies, int totalCurrencies) {
        List<SBCurrency> enabledCurrencies = new ArrayList<>();
        for (int i = 0; i < selectedCurrencies.size(); i++) {
            if (selectedCurrencies.get(i).isSelected()) {
                enabledCurrencies.add(selectedCurrencies.get(i));
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (enabledCurrencies.size() > 0) {
            if (enabledCurrencies.size() == totalCurrencies) {
                return mContext.getString(R.string.sb__all_filters_selected);
            }
            for (SBCurrency currency : enabledCurrencies) {
                stringBuilder.append(currency.getCode());
                stringBuilder.append(" / ");
            }
            String currencyFilter = stringBuilder.toString();
            currencyFilter = currencyFilter.substring(0, currencyFilter.length() - 2);

            return currencyFilter;
        } else {
            return mContext.getString(R.string.sb__filter_default_text);
        }
    }

    /**
     * Unlike the currency list, every entry here counts as chosen, and each name comes from
     * CategoriesHelper by its code. A null or empty list yields the default text, and a size equal
     * to totalCategories yields the all-selected text.
     */
    private String setCategoryText(List<ReceiptCategory> selectedCategories, int totalCategories) {
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedCategories != null && selectedCategories.size() > 0) {
            if (selectedCategories.size() == totalCategories) {
                return mContext.getString(R.string.sb__all_filters_selected);
            }
            for (ReceiptCategory category : selectedCategories) {
                stringBuilder.append(CategoriesHelper.INSTANCE.getCategoryNameByCode(mContext, category.getCode()));
                stringBuilder.append(" / ");
            }
            String categoryFilter = stringBuilder.toString();
            categoryFilter = categoryFilter.substring(0, categoryFilter.length() - 2);

            return categoryFilter;
        } else {
            return mContext.getString(R.string.sb__filter_default_text);
        }
    }

    /**
     * Maps each tender type to its localized name through the context argument, while the
     * all-selected and default texts come from mContext. A null or empty list gives the default
     * text.
     */
    private String setPaymentMethodText(List<ViewTenderType> selectedPaymentTypes, Context context, int totalPaymentTypes) {

        String paymentType;
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedPaymentTypes != null && selectedPaymentTypes.size() > 0) {
            if (selectedPaymentTypes.size() == totalPaymentTypes) {
                return mContext.getString(R.string.sb__all_filters_selected);
            }
            for (ViewTenderType type : selectedPaymentTypes) {
                switch (type) {
                    case CASH:
                        paymentType = context.getString(R.string.sb__cash);
                        break;
                    case DEBIT:
                        paymentType = context.getString(R.string.sb__debit);
                        break;
                    case CREDIT:
                        paymentType = context.getString(R.string.sb__credit);
                        break;
                    case GIFT:
                        paymentType = context.getString(R.string.sb__gift_cards);
                        break;
                    default:
                        paymentType = "";
                        break;
                }
                stringBuilder.append(paymentType);
                stringBuilder.append(" / ");
            }
            String paymentFilter = stringBuilder.toString();
            paymentFilter = paymentFilter.substring(0, paymentFilter.length() - 2);

            return paymentFilter;
        } else {
            return mContext.getString(R.string.sb__filter_default_text);
        }
    }

    /**
     * Same pattern as the payment text, over the two reminder kinds. For example, 2 selected out
     * of 2 returns the all-selected text before any names are looked up.
     */
    private String setReminderText(List<FilterReminderType> selectedReminders, Context context, int totalReminders) {

        String reminderType;
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedReminders != null && selectedReminders.size() > 0) {
            if (selectedReminders.size() == totalReminders) {
                return mContext.getString(R.string.sb__all_filters_selected);
            }
            for (FilterReminderType type : selectedReminders) {
                switch (type) {
                    case RETURN_OR_EXCHANGE:
                        reminderType = context.getString(R.string.sb__return_refund_reminder);
                        break;
                    case WARRANTY:
                        reminderType = context.getString(R.string.sb__warranty_reminder);
                        break;
                    default:
                        reminderType = "";
                        break;
                }
                stringBuilder.append(reminderType);
                stringBuilder.append(" / ");
            }
            String reminderFilter = stringBuilder.toString();
            reminderFilter = reminderFilter.substring(0, reminderFilter.length() - 2);

            return reminderFilter;
        } else {
            return mContext.getString(R.string.sb__filter_default_text);
        }
    }

    /**
     * The code "none" means no single expense type: it shows the all-selected text when
     * totalExpenses is positive and the default text otherwise. Any other code returns the
     * business or personal label chosen by the switch, or an empty string for a code that maps to
     * neither.
     */
    private String setExpenseText(String expenseFilter, int totalExpenses) {

        String expenseText;
        switch (ReceiptExpenseType.Companion.fromCode(expenseFilter)) {
            case BUSINESS:
                expenseText = mContext.getString(R.string.sb__business);
                break;
            case PERSONAL:
                expenseText = mContext.getString(R.string.sb__personal);
                break;
            default:
                expenseText = "";
                break;
        }
        if (expenseFilter.equals("none")) {
            if (totalExpenses > 0) {
                return mContext.getString(R.string.sb__all_filters_selected);
            } else {
                return mContext.getString(R.string.sb__filter_default_text);
            }
        } else {
            return expenseText;
        }
    }

    /**
     * Flips the flag that the constructor sets true when either date bound is non-empty.
     */
    void toggleShowDateRange() {
        mShowDatePickers = !mShowDatePickers;
    }

    /**
     * Later binds read the new filters; rows already on screen keep their text until they are
     * bound again.
     */
    void setReceiptFilters(SBReceiptFilters receiptFilters) {
        mReceiptFilters = receiptFilters;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of position constants above, since each position is bound by its
        // own switch case.
        return 8;
    }
}
