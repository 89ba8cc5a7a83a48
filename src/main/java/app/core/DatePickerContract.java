package app.core;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Hands the day picked in the date picker to its listener, for the field the picker was opened
 * for.
 */
public class DatePickerContract implements DatePickerDialog.OnDateSetListener {

    /** The ends of a date range, by the key the account search reads them under. */
    public enum DateField {
        STARTDATE("startDate"), ENDDATE("endDate");

        private final String key;

        DateField(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public interface DatePickerListener {
        void onDateSet(DateField field, int year, int month, int day);
    }

    private final DatePickerListener listener;
    private DateField selectedField;

    public DatePickerContract(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setSelectedField(DateField selectedField) {
        this.selectedField = selectedField;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        listener.onDateSet(selectedField, year, month, day);
    }

    /**
     * A day as the picker gives it, month counted from 0; its text is the yyyy-MM-dd that the
     * account search sends.
     */
    public class DateValue {
        private final int year;
        private final int month;
        private final int day;

        public DateValue(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        }
    }
}
