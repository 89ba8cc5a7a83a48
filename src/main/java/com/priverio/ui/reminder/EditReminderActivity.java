/*
 * Shows a list of reminder periods built from the selector passed in the intent and, on a tap,
 * saves that period as the receipt's reminder of the given type through the reminder data
 * provider. On success it schedules the reminder's notification job with the session's access id
 * and closes; on failure it shows the error and stays open so another choice can be made.
 */
package com.priverio.ui.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.priverio.core.CoreDaggerWrapper;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.notifications.ReminderNotificationJobService;
import com.priverio.rest.SBError;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.Reminder;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.List;

/**
 * Chooses how long before a receipt's warranty or return period ends its reminder is due; the
 * choice is saved at the receipt server, its notification scheduled, and the screen closes.
 */
public class EditReminderActivity extends SBBaseActivity {

    /**
     * Extra keys shared by newIntent and onSafeCreate; both must use the same key for each value.
     */
    private static final String EXTRA_HEADER = "EXTRA_HEADER";
    private static final String EXTRA_RECEIPT_ID = "EXTRA_RECEIPT_ID";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_SELECTOR = "EXTRA_SELECTOR";

    public static Intent newIntent(Context context, String header, String receiptId, String reminderId, boolean primary,
                                   ReminderSettingType type, boolean enabled, PeriodSelectorViewModel selector) {
        // Puts the header, receipt id, type and selector into extras, the four values onSafeCreate
        // reads back.
        return new Intent(context, EditReminderActivity.class)
                .putExtra(EXTRA_HEADER, header)
                .putExtra(EXTRA_RECEIPT_ID, receiptId)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_SELECTOR, selector);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        final String receiptId = getIntent().getStringExtra(EXTRA_RECEIPT_ID);
        final ReminderSettingType type = (ReminderSettingType) getIntent().getSerializableExtra(EXTRA_TYPE);
        PeriodSelectorViewModel selector = (PeriodSelectorViewModel) getIntent().getSerializableExtra(EXTRA_SELECTOR);
        // periods() and texts() walk the options in the same order, so a list position indexes
        // both: options of days 1 and 3, then weeks 1, give positions 0, 1 and 2 for 1 day, 3 days
        // and 1 week.
        final List<DatePeriod> periods = selector.periods();
        setTitle(getIntent().getStringExtra(EXTRA_HEADER));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, selector.texts(getResources())));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type.toString() gives the server's reminder type, "warranty" or "return".
                UiDaggerWrapper.getComponent().reminderDataProvider().setReminder(receiptId, type.toString(),
                        periods.get(position), new UiSafeDataProviderCallback<Reminder>(EditReminderActivity.this) {
                            @Override
                            protected void onSafeSuccess(Reminder result) {
                                // The device posts the reminder's notification when it is due.
                                ReminderNotificationJobService.Companion.createNotificationJob(
                                        CoreDaggerWrapper.getComponent().sessionStore().getAccessId(), result,
                                        new FirebaseJobDispatcher(EditReminderActivity.this));
                                // Closes only after the notification job is created, so a saved
                                // reminder leaves with its notification scheduled.
                                finish();
                            }

                            @Override
                            public void onSafeFailure(SBError error) {
                                Toast.makeText(EditReminderActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        setContentView(list);
    }
}
