/*
 * Keeps the filter screen's start date, end date and the field whose picker is open in a
 * ViewModel, so they outlive configuration changes of the owning screen.
 */
package app.core;

import androidx.lifecycle.ViewModel;

/**
 * The date range being chosen on the filter screen, and the field whose picker is open.
 */
public class FilterViewModel extends ViewModel {
    private DatePickerContract.DateValue startDate;
    private DatePickerContract.DateValue endDate;
    /**
     * Stays null until a picker is opened.
     */
    private DatePickerContract.DateField selectedField;

    public DatePickerContract.DateValue getStartDate() {
        return startDate;
    }

    /**
     * Neither date setter compares the two dates, so an end before the start is kept as given.
     */
    public void setStartDate(DatePickerContract.DateValue startDate) {
        this.startDate = startDate;
    }

    public DatePickerContract.DateValue getEndDate() {
        return endDate;
    }

    public void setEndDate(DatePickerContract.DateValue endDate) {
        this.endDate = endDate;
    }

    public DatePickerContract.DateField getSelectedField() {
        return selectedField;
    }

    public void setSelectedField(DatePickerContract.DateField selectedField) {
        this.selectedField = selectedField;
    }
}
