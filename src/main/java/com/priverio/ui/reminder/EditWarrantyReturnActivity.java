/*
 * Lists the warranty or return periods offered by the selector in the intent and, on a tap, writes
 * that one period into a receipt update sent through the receipt data provider. The screen closes
 * once the update succeeds; a failure shows the error in a toast and leaves the list open for
 * another try.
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

import com.google.gson.JsonObject;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.List;

/**
 * Chooses a receipt's warranty or return period from the offered ones; the choice is saved at the
 * receipt server and the screen closes.
 */
public class EditWarrantyReturnActivity extends SBBaseActivity {

    /**
     * Keys shared by newIntent and onSafeCreate; each value is written and read under the same
     * key.
     */
    private static final String EXTRA_RECEIPT_ID = "EXTRA_RECEIPT_ID";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_SELECTOR = "EXTRA_SELECTOR";

    public static Intent newIntent(Context context, String receiptId, String reminderId, String receiptDate,
                                   ReminderSettingType type, PeriodSelectorViewModel selector,
                                   PeriodDurationValue reminderPeriod) {
        // Stores the receipt id, type and selector as extras, the three values onSafeCreate reads
        // back.
        return new Intent(context, EditWarrantyReturnActivity.class)
                .putExtra(EXTRA_RECEIPT_ID, receiptId)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_SELECTOR, selector);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        final String receiptId = getIntent().getStringExtra(EXTRA_RECEIPT_ID);
        final ReminderSettingType type = (ReminderSettingType) getIntent().getSerializableExtra(EXTRA_TYPE);
        PeriodSelectorViewModel selector = (PeriodSelectorViewModel) getIntent().getSerializableExtra(EXTRA_SELECTOR);
        // Positions in the list line up with this list because texts() and periods() iterate the
        // options in the same order.
        final List<DatePeriod> periods = selector.periods();
        // Any type but WARRANTY, which here means EXCHANGE, takes the return title.
        setTitle(type == ReminderSettingType.WARRANTY ? R.string.sb__warranty_reminder : R.string.sb__return_refund_reminder);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, selector.texts(getResources())));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh detail carries just the chosen period; its other fields stay at their
                // defaults.
                SBReceiptDetail detail = new SBReceiptDetail();
                // The type decides which period is set: WARRANTY sets the warranty period and
                // EXCHANGE the return period.
                if (type == ReminderSettingType.WARRANTY) {
                    detail.setWarrantyPeriod(periods.get(position));
                } else {
                    detail.setReturnPeriod(periods.get(position));
                }
                UiDaggerWrapper.getComponent().receiptDataProvider().updateReceipt(receiptId, detail, false,
                        new UiSafeDataProviderCallback<JsonObject>(EditWarrantyReturnActivity.this) {
                            @Override
                            protected void onSafeSuccess(JsonObject result) {
                                finish();
                            }

                            @Override
                            public void onSafeFailure(SBError error) {
                                Toast.makeText(EditWarrantyReturnActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        setContentView(list);
    }
}
