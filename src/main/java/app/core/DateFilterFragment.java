/*
 * Lets the user pick a start date and an end date for a filter. Both dates, and the field being
 * edited, live in an activity-scoped FilterViewModel, so they outlive this fragment's views.
 * Tapping either row opens one shared DatePickerFragment tagged "PICKER_DIALOG". Picks come back
 * through a DatePickerContract listener into onDateSet, which stores the date, updates the row and
 * enables Continue once both dates exist. Continue checks that start is not after end, then
 * submits a DATE FilterRequest with both dates as params. After a recreation, onCreateView rewires
 * a restored picker to this instance.
 */
package app.core;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateFilterFragment extends BaseFragment implements DatePickerContract.DatePickerListener {

    private AccountDetailRow startDateView;
    private AccountDetailRow endDateView;
    private FilterViewModel filterViewModel;
    private DatePickerFragment datePicker;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DateFormatter dateFormatter;
    /**
     * Pattern used for the rows' secondary text.
     */
    private final String dateFormat = "MMM dd, yyyy";
    /**
     * Reused by toDate and created on first use. Each conversion overwrites only year, month and
     * day, so every Date it produces carries the same time of day.
     */
    private Calendar calendar;
    private FilterRequest filterData;
    private MenuItem continueItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Scoped to the activity, so the dates and selected field survive the detach/attach in
        // onDateSet and activity recreation.
        filterViewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources4.LayoutIds.DATE_FILTER, container, false);

        startDateView = view.findViewById(AppResources4.ViewIds.START_DATE);
        endDateView = view.findViewById(AppResources4.ViewIds.END_DATE);

        // The tag carries the field into the shared click listener, which casts it back.
        startDateView.setTag(DatePickerContract.DateField.STARTDATE);
        endDateView.setTag(DatePickerContract.DateField.ENDDATE);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker((DatePickerContract.DateField)v.getTag());
            }
        };

        startDateView.setOnClickListener(onClickListener);
        endDateView.setOnClickListener(onClickListener);

        // Restores row text from the view model; an unset date leaves the layout's own text.
        if (filterViewModel.getStartDate() != null) {
            startDateView.setSecondaryText(formatDate(filterViewModel.getStartDate()));
        }

        if (filterViewModel.getEndDate() != null) {
            endDateView.setSecondaryText(formatDate(filterViewModel.getEndDate()));
        }

        // Instance fields outlive view rebuilds on the same fragment, so the listener is created
        // only once per instance.
        if (dateSetListener == null) {
            dateSetListener = new DatePickerContract(this);
        }

        // On a new instance datePicker is null, but the FragmentManager may have restored the
        // dialog. Finding it by tag and resetting its listener and field lets a pick made after
        // recreation reach this fragment.
        if (savedInstanceState != null) {
            datePicker = (DatePickerFragment)getActivity().getSupportFragmentManager().findFragmentByTag("PICKER_DIALOG");

            if (datePicker != null) {
                datePicker.setListener(dateSetListener);
                datePicker.setSelectedField(filterViewModel.getSelectedField());
                ((DatePickerContract)dateSetListener).setSelectedField(filterViewModel.getSelectedField());

                // If the restored field has no date yet, getSelectedDate returns null and toDate
                // passes that null on to setDate.
                Date date = toDate(getSelectedDate(filterViewModel.getSelectedField()));
                datePicker.setDate(date);
            }
        }

        return view;
    }

    private void showDatePicker(DatePickerContract.DateField selectedField) {
        if (dateSetListener == null) {
            dateSetListener = new DatePickerContract(this);
        }

        // One picker per fragment instance serves both fields; onDone reads whichever field it was
        // last opened for.
        if (datePicker == null) {
            datePicker = DatePickerFragment.newInstance(new DatePickerFragment.OnDoneListener() {
                @Override
                public void onDone() {
                    DateFilterFragment.this.focusDateField(datePicker.getSelectedField());
                }
            });

            datePicker.setListener(dateSetListener);
        }


        // Both the dialog and the listener are told the field so onDateSet learns which date
        // changed. The view model keeps it for the restore path in onCreateView.
        datePicker.setSelectedField(selectedField);
        ((DatePickerContract)dateSetListener).setSelectedField(selectedField);

        Date date = toDate(getSelectedDate(selectedField));
        datePicker.setDate(date);

        filterViewModel.setSelectedField(selectedField);

        // Skipped when already added, so a repeated tap does not add a second dialog under the
        // same tag.
        if (!datePicker.isAdded()) {
            datePicker.show(getActivity().getSupportFragmentManager(), "PICKER_DIALOG");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes existing items before inflating so the filter menu is not added twice.
        menu.clear();

        inflater.inflate(AppResources4.MenuIds.FILTER, menu);

        continueItem = menu.findItem(AppResources4.ViewIds.CONTINUE);
        // With false, only presence of both dates is checked, so Continue enables as soon as both
        // are set; order is checked on tap.
        continueItem.setEnabled(validateDates(false));
        continueItem.setTitle(LocalizedStrings.get("lang.authentication.action.toolbarContinue", "CONTINUE"));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == AppResources4.ViewIds.CONTINUE) {
            if (validateDates(true)) {
                submitFilter();
            } else {
                showError(LocalizedStrings.get("lang.error.1014", "Your start date comes after your end date."));
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * If either date is unset the result is false in both modes; only when allowNullDates is true
     * is the start-before-end order also checked.
     */
    private boolean validateDates(boolean allowNullDates) {
        boolean valid = false;

        if (filterViewModel.getStartDate() != null && filterViewModel.getEndDate() != null) {
            valid = true;
        } else {
            return valid;
        }

        if (allowNullDates) {
            Date start = toDate(filterViewModel.getStartDate());
            Date end = toDate(filterViewModel.getEndDate());

            // Equal days pass, because both Dates come from the same Calendar with identical time
            // fields; a start later than the end gives false.
            if (!start.before(end) && !start.equals(end)) {
                valid = false;
            }
        }

        return valid;
    }

    private void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The OK button only dismisses the dialog; the dates stay as they were for correction.
        builder.setMessage(message).setNegativeButton(LocalizedStrings.get("lang.account.message.ok", "OK"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        BaseDialogFragment dialog = BaseDialogFragment.create(builder);
        dialog.show(getActivity().getSupportFragmentManager(), "account.datefilter.error");
    }

    private void submitFilter() {
        // Reached only after validateDates(true), so both dates are non-null here. The params are
        // keyed by each field's getKey() and hold DateValue.toString().
        filterData = (FilterRequest)getInputData();

        Map<String, Object> params = new HashMap<>();
        params.put(DatePickerContract.DateField.STARTDATE.getKey(), getSelectedDate(DatePickerContract.DateField.STARTDATE).toString());
        params.put(DatePickerContract.DateField.ENDDATE.getKey(), getSelectedDate(DatePickerContract.DateField.ENDDATE).toString());
        filterData.putParams(params);
        filterData.setType(FilterRequest.FilterType.DATE);

        processFilter(filterData);
    }

    @Override
    public void onDateSet(DatePickerContract.DateField field, int year, int month, int day) {
        // DateValue is an inner class of DatePickerContract, so it must be created through the
        // listener instance.
        DatePickerContract.DateValue date = ((DatePickerContract)dateSetListener).new DateValue(year, month, day);

        // A field other than these two cases leaves both dates and rows unchanged.
        switch(field) {
            case STARTDATE:
                filterViewModel.setStartDate(date);
                startDateView.setSecondaryText(formatDate(filterViewModel.getStartDate()));
                break;
            case ENDDATE:
                filterViewModel.setEndDate(date);
                endDateView.setSecondaryText(formatDate(filterViewModel.getEndDate()));
                break;
        }

        // Detaching and reattaching rebuilds this fragment's view through onCreateView, which
        // reads the updated dates back from the view model; the commit is asynchronous, so the
        // text set above shows until then.
        getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        // continueItem is assigned only in onCreateOptionsMenu, so the menu must exist before a
        // date is picked.
        continueItem.setEnabled(validateDates(false));
    }

    /**
     * Used by the picker's onDone callback to return focus to the edited row and send a focus
     * event to accessibility services.
     */
    public void focusDateField(DatePickerContract.DateField field) {
        switch(field) {
            case STARTDATE:
                startDateView.requestFocus();
                startDateView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                break;
            case ENDDATE:
                endDateView.requestFocus();
                endDateView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                break;
        }
    }

    private String formatDate(@NonNull DatePickerContract.DateValue datevalue) {
        return formatDate(toDate(datevalue));
    }

    /**
     * The null check runs after lazy setup of the formatter; a null Date, which toDate can return,
     * gives null text.
     */
    private String formatDate(@NonNull Date date) {
        if (dateFormatter == null) {
            dateFormatter = DateFormatter.forPattern(dateFormat);
        }

        if (date == null) {
            return null;
        }

        return dateFormatter.format(date);
    }

    /**
     * The annotation is not enforced; a null DateValue gives a null Date. The month is passed to
     * Calendar.set unchanged, so 0 means January.
     */
    private Date toDate(@NonNull DatePickerContract.DateValue datevalue) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        Date date = null;

        if (datevalue != null) {
            calendar.set(datevalue.getYear(), datevalue.getMonth(), datevalue.getDay());
            date = calendar.getTime();
        }

        return date;
    }

    /**
     * Returns the view model's date for the field, null until that field has been picked.
     */
    private DatePickerContract.DateValue getSelectedDate(@NonNull DatePickerContract.DateField field) {
        DatePickerContract.DateValue date = null;

        if (field == DatePickerContract.DateField.STARTDATE) {
            date = filterViewModel.getStartDate();
        } else if (field == DatePickerContract.DateField.ENDDATE) {
            date = filterViewModel.getEndDate();
        }

        return date;
    }
}
