/*
 * Shows a receipt's return/exchange and warranty periods together with their reminders, hosted in
 * a ReminderSummaryFragment. Every onResume shows a progress dialog and fetches the receipt. Only
 * if that succeeds does it fetch the receipt's reminders, and only when both succeed does
 * populateFragment run. Either failure hides the progress dialog and shows a message whose OK
 * button closes the activity. populateFragment stores the periods, reminder ids and reminder
 * periods in fields, and onRowClicked later reads those fields to build editing intents through
 * ReminderLauncherHelpers, so row clicks depend on a completed load.
 */
package com.priverio.ui.reminder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.ReminderDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.Edit;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.Reminder;
import com.priverio.rest.model.reminder.ReminderList;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.widget.ProgressDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class ReminderSummaryActivity extends SBBaseActivity implements ReminderSummaryFragment.ReminderSummaryListener {
    /**
     * Key under which newIntent stores the receipt id and onSafeCreate reads it back.
     */
    private static final String INTENT_EXTRA_RECEIPT_ID = "INTENT_EXTRA_RECEIPT_ID";

    /**
     * Both providers are filled by the Dagger injector called at the start of onSafeCreate, before
     * onResume uses them.
     */
    @Inject
    protected ReceiptDataProvider mReceiptProvider;
    @Inject
    protected ReminderDataProvider mReminderDataProvider;

    private String mReceiptId;

    /**
     * Ids of the receipt's warranty and return reminders. They are reset to null on each populate
     * and stay null when no reminder of that type exists.
     */
    private String mWarrantyReminderId;
    private String mReturnsReminderId;

    /**
     * Set in the receipt callback. onRowClicked dereferences it to get the receipt date.
     */
    private SBReceiptDetailResponse mDetailResponse;

    /**
     * Built once and reused, so repeated failures never stack several dialogs.
     */
    private AlertDialog mRequestFailedDialog;

    /**
     * Periods from the receipt's edit data. Either may be null.
     */
    private DatePeriod mWarrantyPeriod;
    private DatePeriod mReturnPeriod;
    /**
     * Periods of the matching reminders, or null when the receipt has no reminder of that type.
     */
    private DatePeriod mWarrantyReminderPeriod;
    private DatePeriod mReturnsReminderPeriod;

    public static Intent newIntent(@NonNull Context context, @NonNull String receiptId) {
        Intent intent = new Intent(context, ReminderSummaryActivity.class);
        intent.putExtra(INTENT_EXTRA_RECEIPT_ID, receiptId);
        return intent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        // Injection has to run first because onResume calls the injected providers.
        UiDaggerWrapper.getComponent().injectActivity(this);
        setContentView(R.layout.sb__activity_summary_reminders);

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        // The title is cleared on the toolbar and again on the action bar so that no title shows.
        toolbar.setTitle(null);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(null);
        }

        // This is Activity's no-argument getIntent(), not the static two-argument overload
        // declared below.
        mReceiptId = getIntent().getStringExtra(INTENT_EXTRA_RECEIPT_ID);
    }

    /**
     * @return Intent app launch intent, null if activity cannot be found.
     */
    public static Intent getIntent(Context context, String packageName) {
        // Asks the package manager for the package's launch intent and adds the launcher category
        // to it. A package with no launchable activity gives null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            return intent;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from an editing screen shows the updated
        // periods.
        ProgressDialogFragment.showDialog(getSupportFragmentManager(), getString(R.string.sb__please_wait));
        mReceiptProvider.getReceipt(mReceiptId, new UiSafeDataProviderCallback<SBReceiptDetailResponse>(this) {
            @Override
            protected void onSafeSuccess(final SBReceiptDetailResponse detailResponse) {
                mDetailResponse = detailResponse;
                // Nested inside the receipt callback, so reminders are requested only after the
                // receipt has loaded.
                mReminderDataProvider.getReminderListOfReceipt(mReceiptId, new UiSafeDataProviderCallback<ReminderList>(ReminderSummaryActivity.this) {
                    @Override
                    protected void onSafeSuccess(ReminderList reminderList) {
                        // The progress dialog is hidden before the fragment is swapped in.
                        ProgressDialogFragment.hideDialog(getSupportFragmentManager());
                        // Uses the response captured by the outer callback, which is the same
                        // object just stored in mDetailResponse.
                        populateFragment(detailResponse.getEdit(), reminderList.getReminders());
                    }

                    @Override
                    public void onSafeFailure(SBError apiError) {
                        ProgressDialogFragment.hideDialog(getSupportFragmentManager());
                        showRequestFailedDialog();
                    }
                });
            }

            @Override
            public void onSafeFailure(SBError apiError) {
                ProgressDialogFragment.hideDialog(getSupportFragmentManager());
                showRequestFailedDialog();
            }
        });
    }

    private void showRequestFailedDialog() {
        // The dialog is created lazily the first time a load fails.
        if (mRequestFailedDialog == null) {
            mRequestFailedDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.sb__content_not_available_offline))
                    .setPositiveButton(R.string.sb__ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // OK closes the activity, because without the data the screen has
                            // nothing to show.
                            finish();
                        }
                    }).create();
        }

        // Guards against showing the same dialog twice when it is already visible.
        if (!mRequestFailedDialog.isShowing()) {
            mRequestFailedDialog.show();
        }
    }

    private void populateFragment(Edit edit, List<Reminder> reminders) {
        mWarrantyPeriod = edit.getWarrantyPeriod();
        mReturnPeriod = edit.getReturnPeriod();

        // A missing period gives duration 0, so its row still shows, using whatever unit
        // fromDatePeriod returns for null.
        int warrantyPeriodDuration = mWarrantyPeriod != null ? mWarrantyPeriod.getDuration() : 0;
        int returnPeriodDuration = mReturnPeriod != null ? mReturnPeriod.getDuration() : 0;

        ReminderSummaryRow returnSummaryRow = new ReminderSummaryRow(
                DefaultPeriodUnitPlural.fromDatePeriod(mReturnPeriod),
                returnPeriodDuration);
        ReminderSummaryRow warrantySummaryRow = new ReminderSummaryRow(
                DefaultPeriodUnitPlural.fromDatePeriod(mWarrantyPeriod),
                warrantyPeriodDuration);

        // Resetting here stops a reminder that was deleted since the last resume from leaving
        // stale ids behind.
        mWarrantyReminderId = null;
        mWarrantyReminderPeriod = null;
        mReturnsReminderPeriod = null;
        mReturnsReminderId = null;

        // Types are compared to the exact strings "warranty" and "return". If several reminders
        // share a type, the last one in the list wins.
        for (Reminder reminder : reminders) {
            if (reminder.getType().equals("warranty")) {
                mWarrantyReminderPeriod = reminder.getReminderDatePeriod();
                mWarrantyReminderId = reminder.getId();
            }

            if (reminder.getType().equals("return")) {
                mReturnsReminderPeriod = reminder.getReminderDatePeriod();
                mReturnsReminderId = reminder.getId();
            }
        }

        ReminderSummaryRow returnReminderSummaryRow = null;
        ReminderSummaryRow warrantyReminderSummaryRow = null;

        // With no reminder of a type, that row stays null in the view model.
        if(mWarrantyReminderPeriod != null) {
            warrantyReminderSummaryRow = new ReminderSummaryRow(
                    PeriodUnitPluralHelper.fromDatePeriodToBeforePeriodOneLine(mWarrantyReminderPeriod),
                    mWarrantyReminderPeriod.getDuration());
        }

        if(mReturnsReminderPeriod != null) {
            returnReminderSummaryRow = new ReminderSummaryRow(
                    PeriodUnitPluralHelper.fromDatePeriodToBeforePeriodOneLine(mReturnsReminderPeriod),
                    mReturnsReminderPeriod.getDuration());
        }

        // The calculated end dates are null whenever the matching period is missing.
        ReminderSummaryViewModel viewModel =
                new ReminderSummaryViewModel(returnSummaryRow,
                        returnReminderSummaryRow,
                        warrantySummaryRow,
                        warrantyReminderSummaryRow,
                        mReturnPeriod == null ? null : mReturnPeriod.getCalculatedDate(),
                        mWarrantyPeriod == null ? null : mWarrantyPeriod.getCalculatedDate());

        // replace, not add, so repeated resumes swap the fragment rather than stacking copies.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, ReminderSummaryFragment.newInstance(viewModel))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up/home button simply closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRowClicked(ReminderSummaryFragment.ReminderSummaryAction action, ReminderSummaryRow reminderSummaryRow) {
        // Relies on mDetailResponse, so this callback must come only from the fragment that
        // populateFragment installed.
        String receiptDate = mDetailResponse.getReceipt().getReceiptDate();

        switch (action) {
            case RETURN_EXCHANGE_DURATION:

                // The existing value is built from the reminder's period, while the receipt's
                // return period becomes the selector's current value.
                PeriodDurationValue returnPeriodDurationValue = null;

                if(mReturnsReminderPeriod != null) {
                    returnPeriodDurationValue = new PeriodDurationValue(mReturnsReminderPeriod.getDuration(),
                            PeriodUnitPluralHelper.fromDatePeriodToDefaultPeriod(mReturnsReminderPeriod));
                }

                // The reminder id is null when no return reminder exists yet.
                Intent returnPeriodIntent = ReminderLauncherHelpers.getWarrantyExchangeSelectorIntent(
                        this,
                        mReceiptId,
                        mReturnsReminderId,
                        receiptDate,
                        ReminderSettingType.EXCHANGE,
                        mReturnPeriod,
                        returnPeriodDurationValue);

                startActivity(returnPeriodIntent);

                break;
            case WARRANTY_PERIOD:

                PeriodDurationValue warrantyPeriodDurationValue = null;

                // Same pattern for the warranty: the reminder period is used as the existing value
                // when present.
                if(mWarrantyReminderPeriod != null) {
                    warrantyPeriodDurationValue = new PeriodDurationValue(mWarrantyReminderPeriod.getDuration(),
                            PeriodUnitPluralHelper.fromDatePeriodToDefaultPeriod(mWarrantyReminderPeriod));
                }

                Intent warrantyPeriodIntent = ReminderLauncherHelpers.getWarrantyExchangeSelectorIntent(
                        this,
                        mReceiptId,
                        mWarrantyReminderId,
                        receiptDate,
                        ReminderSettingType.WARRANTY,
                        mWarrantyPeriod,
                        warrantyPeriodDurationValue);

                startActivity(warrantyPeriodIntent);

                break;
            case RETURN_EXCHANGE_REMINDER:
                // Both flags are false here: the first marks this as a primary (not secondary)
                // reminder, and the second sets isEnabled to false.
                Intent returnReminder = ReminderLauncherHelpers.getReminderIntent(this,
                        mReceiptId,
                        mReturnsReminderId,
                        false,
                        false,
                        ReminderSettingType.EXCHANGE,
                        mReturnsReminderPeriod);

                startActivity(returnReminder);
                break;
            case WARRANTY_REMINDER:
                // Same call for the warranty reminder, passing its id and its reminder period as
                // the current value.
                Intent warrantyReminder = ReminderLauncherHelpers.getReminderIntent(this,
                        mReceiptId,
                        mWarrantyReminderId,
                        false,
                        false,
                        ReminderSettingType.WARRANTY,
                        mWarrantyReminderPeriod);

                startActivity(warrantyReminder);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here prevents the dialog from outliving the activity's window.
        if (mRequestFailedDialog != null) {
            mRequestFailedDialog.dismiss();
        }
    }
}
