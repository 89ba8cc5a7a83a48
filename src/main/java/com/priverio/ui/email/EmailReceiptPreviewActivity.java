/*
 * Hosts EmailReceiptPreviewFragment for one receipt passed as a Serializable extra, with a toolbar
 * whose home item closes the screen. On creation it injects its members and posts a
 * NotificationWidgetUpdateEvent. It adds the fragment only on a fresh start. The fragment reports
 * conversion or deletion, whether it worked or not, through the four interface methods, and each
 * of them finishes the activity.
 */
package com.priverio.ui.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.events.NotificationWidgetUpdateEvent;

import app.core.EventBus;

public class EmailReceiptPreviewActivity extends SBBaseActivity
        implements EmailReceiptPreviewFragment.EmailReceiptPreviewInterface {

    private static final String INTENT_ARGS_EMAIL_RECEIPT = "INTENT_ARGS_EMAIL_RECEIPT";
    private static final String TAG_EMAIL_PREVIEW_FRAG = "EMAIL_PREVIEW_FRAGMENT";

    /**
     * The receipt is stored as the extra that onSafeCreate reads back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, NonEmailReceiptPojo nonEmailReceiptBasic) {
        Intent intent = new Intent(context, EmailReceiptPreviewActivity.class);
        intent.putExtra(INTENT_ARGS_EMAIL_RECEIPT, nonEmailReceiptBasic);
        return intent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_email_receipt_preview);
        UiDaggerWrapper.getComponent().injectActivity(this);
        // Posted on every creation, recreation after a configuration change included.
        EventBus.getDefault().post(new NotificationWidgetUpdateEvent());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // On restore the fragment manager brings back the earlier fragment under the same tag, so
        // adding another would stack two previews.
        if(savedInstanceState == null) {
            EmailReceiptPreviewFragment fragment = EmailReceiptPreviewFragment.newInstance(
                    (NonEmailReceiptPojo) getIntent().getSerializableExtra(INTENT_ARGS_EMAIL_RECEIPT));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, fragment, TAG_EMAIL_PREVIEW_FRAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's home item finishes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEmailConverted() {
        finish();
    }

    @Override
    public void onEmailFailedToConvert() {
        finish();
    }

    @Override
    public void onEmailDeleted() {
        finish();
    }

    @Override
    public void onEmailFailedToDelete() {
        finish();
    }

}
