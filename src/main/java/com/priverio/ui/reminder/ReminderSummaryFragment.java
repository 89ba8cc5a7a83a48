/*
 * Shows a reminder summary with two sections, return/exchange and warranty, each made of a period
 * row and a reminder row, filled from a serialized view model passed in the fragment arguments.
 * newInstance stores the model, and onSafeViewCreated reads it back. It then looks up the views,
 * fills each row through setupRow and swaps a period row for an expired label once its calculated
 * date has passed. Every row is wired to the host listener, which onAttach takes from the activity
 * and onDetach clears, so clicks report the tapped row and its data.
 */
package com.priverio.ui.reminder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.DateTimeHelper;

import com.priverio.ui.R;
import com.priverio.ui.utilities.base.SBBaseFragment;

public class ReminderSummaryFragment extends SBBaseFragment {

    /**
     * Key under which newInstance stores the view model and onSafeViewCreated reads it back.
     */
    private static String BUNDLE_SUMMARY_VIEW_MODEL = "BUNDLE_SUMMARY_VIEW_MODEL";

    /**
     * Row of the summary that the user clicked.
     */
    public enum ReminderSummaryAction {
        RETURN_EXCHANGE_DURATION,
        RETURN_EXCHANGE_REMINDER,
        WARRANTY_PERIOD,
        WARRANTY_REMINDER,
    }

    /**
     * Listener for clicks on the rows of the reminder summary.
     */
    public interface ReminderSummaryListener {
        void onRowClicked(ReminderSummaryAction action, ReminderSummaryRow row);
    }

    /**
     * Host activity, set in onAttach and cleared in onDetach; every row click handler calls it.
     */
    private ReminderSummaryListener mListener;

    private TextView mReturnPeriodText;
    private LinearLayout mReturnReminderGroup;
    private TextView mReturnReminderText;

    private TextView mWarrantyDurationText;
    private LinearLayout mWarrantyReminderGroup;
    private TextView mWarrantyReminderText;

    public ReminderSummaryFragment() {
        // Required empty public constructor
    }


    /**
     * Putting the model in the arguments keeps it with the fragment when the system recreates it
     * through the empty constructor.
     */
    public static Fragment newInstance(@NonNull ReminderSummaryViewModel summaryViewModel) {
        ReminderSummaryFragment fragment = new ReminderSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_SUMMARY_VIEW_MODEL, summaryViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes a row's text and reports whether a value is set. A null row, a zero amount or a
     * missing unit shows the none-set text and returns false. Otherwise the text is the amount, a
     * space and the string the unit gives for that amount, and the view is marked selected.
     * Example: amount 14 gives "14 " followed by the unit text for 14.
     */
    private static boolean setupRow(Resources res, ReminderSummaryRow row, TextView rowTextView) {
        if (row == null || row.mAmount == 0 || row.mPeriodUnitPlural == null) {
            rowTextView.setText(R.string.sb__reminder_none_set_row);
            return false;
        }

        String displayText = row.mAmount + " " + row.mPeriodUnitPlural.getString(res, row.mAmount, true);
        rowTextView.setText(displayText);
        // Selected state marks a set value; the expiry branches in onSafeViewCreated clear it
        // again.
        rowTextView.setSelected(true);
        return true;
    }

    @Override
    public View onSafeCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the layout file are not
        // applied.
        View view = View.inflate(inflater.getContext(), R.layout.sb__fragment_reminder_summary, null);
        return view;
    }

    @Override
    public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first, since every later step writes to the fields that findViews fills.
        findViews(view);

        Bundle args = getArguments();

        Resources res = getResources();
        final ReminderSummaryViewModel summaryViewModel = (ReminderSummaryViewModel) args.getSerializable(BUNDLE_SUMMARY_VIEW_MODEL);
        if (summaryViewModel == null) {
            return;
        }

        // The reminder group's visibility follows setupRow's result: shown when a period is set,
        // hidden otherwise.
        if (summaryViewModel.mReturnExchange != null) {
            boolean hasReminder = setupRow(res, summaryViewModel.mReturnExchange, mReturnPeriodText);
            mReturnPeriodText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRowClicked(ReminderSummaryAction.RETURN_EXCHANGE_DURATION, summaryViewModel.mReturnExchange);
                }
            });
            if (hasReminder) {
                mReturnReminderGroup.setVisibility(View.VISIBLE);
            } else {
                mReturnReminderGroup.setVisibility(View.GONE);
            }
        }

        // Runs after the period row is filled, even when mReturnExchange is null. A past
        // calculated date replaces the row text with the expired label, clears the selection and
        // hides the reminder group, even if setupRow just showed it.
        boolean isReturnPeriodEnded = isCalculatedDateAlreadyPast(summaryViewModel.mReturnExchangeCalculatedDate);
        if (isReturnPeriodEnded) {
            mReturnReminderGroup.setVisibility(View.GONE);
            mReturnPeriodText.setSelected(false);
            mReturnPeriodText.setText(R.string.sb__expired);
        }

        if (summaryViewModel.mWarrantyPeriod != null) {
            boolean hasWarranty = setupRow(res, summaryViewModel.mWarrantyPeriod, mWarrantyDurationText);
            mWarrantyDurationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRowClicked(ReminderSummaryAction.WARRANTY_PERIOD, summaryViewModel.mWarrantyPeriod);
                }
            });
            if (hasWarranty) {
                mWarrantyReminderGroup.setVisibility(View.VISIBLE);
            } else {
                mWarrantyReminderGroup.setVisibility(View.GONE);
            }
        }

        // Same expiry override for the warranty section, applied after its period row is filled.
        boolean isWarrantyPeriodEnded = isCalculatedDateAlreadyPast(summaryViewModel.mWarrantyCalculatedDate);
        if (isWarrantyPeriodEnded) {
            mWarrantyReminderGroup.setVisibility(View.GONE);
            mWarrantyDurationText.setSelected(false);
            mWarrantyDurationText.setText(R.string.sb__expired);
        }

        // Reminder rows are filled and made clickable even when their group was hidden above; only
        // the period rows and expiry decide visibility.
        setupRow(res, summaryViewModel.mReturnExchangeReminder, mReturnReminderText);
        mReturnReminderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRowClicked(ReminderSummaryAction.RETURN_EXCHANGE_REMINDER, summaryViewModel.mReturnExchangeReminder);
            }
        });

        setupRow(res, summaryViewModel.mWarrantyReminder, mWarrantyReminderText);
        mWarrantyReminderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRowClicked(ReminderSummaryAction.WARRANTY_REMINDER, summaryViewModel.mWarrantyReminder);
            }
        });
    }

    /**
     * True only when the date string is non-null and, once parsed by DateTimeHelper, falls before
     * the current time; a null date counts as not past.
     */
    protected boolean isCalculatedDateAlreadyPast(String calculatedDate) {
        if (calculatedDate != null) {
            DateTimeHelper helper = DateTimeHelper.parse(calculatedDate);
            DateTimeHelper now = new DateTimeHelper();
            if (helper.isBefore(now)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host does not implement the listener, instead of on the
        // first row click.
        if (context instanceof ReminderSummaryListener) {
            mListener = (ReminderSummaryListener) context;
        } else {
            throw new IllegalArgumentException(context.toString()
                    + " must implement " + ReminderSummaryListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment is detached.
        mListener = null;
    }

    /**
     * Ids come from the layout inflated in onSafeCreateView.
     */
    private void findViews(View v) {
        mReturnPeriodText = v.findViewById(R.id.tvReturnPeriodText);
        mReturnReminderGroup = v.findViewById(R.id.llReturnReminder);
        mReturnReminderText = v.findViewById(R.id.tvReturnReminderText);

        mWarrantyDurationText = v.findViewById(R.id.tvWarrantyDuration);
        mWarrantyReminderGroup = v.findViewById(R.id.llWarrantyReminder);
        mWarrantyReminderText = v.findViewById(R.id.tvWarrantyReminder);
    }
}
