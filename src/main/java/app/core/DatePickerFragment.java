/*
 * Builds a DatePickerDialog that opens on the set date, or on today, and forwards the picked day
 * to the OnDateSetListener given through setListener. The selected field is only stored for
 * callers to read back. The done listener given to newInstance runs on every dismissal.
 * onCreateDialog reads the listener and the date, so both must be set before the dialog is
 * created.
 */
package app.core;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker dialog of one field; the listener hears the day picked, and the done listener
 * that the dialog closed.
 */
public class DatePickerFragment extends DialogFragment {

    public interface OnDoneListener {
        void onDone();
    }

    private OnDoneListener onDoneListener;
    private DatePickerDialog.OnDateSetListener listener;
    private DatePickerContract.DateField selectedField;
    private Date date;

    /**
     * The done listener lives only in a field, not in the arguments bundle, so a fragment
     * recreated by the system comes back without one; onDismiss checks for null.
     */
    public static DatePickerFragment newInstance(OnDoneListener onDoneListener) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.onDoneListener = onDoneListener;
        return fragment;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public DatePickerContract.DateField getSelectedField() {
        return selectedField;
    }

    public void setSelectedField(DatePickerContract.DateField selectedField) {
        this.selectedField = selectedField;
    }

    /** The day the picker opens on; today when null. */
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar.MONTH counts from 0, the same base that DatePickerDialog takes.
        return new DatePickerDialog(requireContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDoneListener != null) {
            onDoneListener.onDone();
        }
    }
}
