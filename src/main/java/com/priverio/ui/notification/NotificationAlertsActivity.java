/*
 * Shows the current user's notification alerts in two views that take turns. One is a RecyclerView
 * with a row per alert type, and the other is a container that holds one type's alert-list
 * fragment. Once the user is fetched, showAlerts asks NotificationHelper for each type's receipts
 * and lists only the types that have some, with their counts. Tapping a row puts that type's list
 * fragment into the container on the back stack. A back-stack listener then shows the container
 * while any entry is stacked and the type rows otherwise. Going back, through the fragment's back
 * click or the system, pops the fragment and the listener restores the rows.
 */
package com.priverio.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.model.NotificationAlertItem;
import com.priverio.core.data.model.NotificationItemType;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.helper.NotificationHelper;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBUser;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification alerts that the receipts screen opens: one row per alert type the current user
 * has receipts under, and a row's receipts in the alert list.
 */
public class NotificationAlertsActivity extends SBBaseActivity implements SBNotificationAlertListListener,
        NotificationAdapter.OnNotificationItemClickListener {

    private RecyclerView mAlerts;
    private View mAlertList;
    private NotificationAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationAlertsActivity.class);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_notification_alerts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.sb__alerts_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAlerts = findViewById(R.id.rvAlerts);
        mAlertList = findViewById(R.id.flAlertList);
        mAdapter = new NotificationAdapter(this, this);
        mAlerts.setLayoutManager(new LinearLayoutManager(this));
        mAlerts.setAdapter(mAdapter);
        // Visibility follows only the back stack count, so any pop, not just onBackClick, brings
        // back the type rows. The listener fires only on changes, so the first state comes from
        // the layout.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // One entry after a tap shows the alert list, and zero after going back shows the
                // type rows.
                boolean listShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
                mAlertList.setVisibility(listShown ? View.VISIBLE : View.GONE);
                mAlerts.setVisibility(listShown ? View.GONE : View.VISIBLE);
            }
        });
        UiDaggerWrapper.getComponent().userDataProvider().getCurrentUser(new UiSafeDataProviderCallback<SBUser>(this) {
            @Override
            protected void onSafeSuccess(SBUser user) {
                showAlerts(user);
            }

            @Override
            public void onSafeFailure(SBError error) {
                // With no user fetched, the type list stays empty and the no-alerts text is shown.
                findViewById(R.id.tvNoAlerts).setVisibility(View.VISIBLE);
            }
        });
    }

    private void showAlerts(SBUser user) {
        List<NotificationAlertItem> items = new ArrayList<>();
        // Rows follow the order in which NotificationItemType declares its values.
        for (NotificationItemType type : NotificationItemType.values()) {
            List<SBReceipt> receipts = NotificationHelper.getReceiptListForAlert(user, type);
            // A null or empty receipt list gets no row, so each row shown has at least one
            // receipt.
            if (receipts != null && !receipts.isEmpty()) {
                items.add(new NotificationAlertItem(type, receipts.size()));
            }
        }
        mAdapter.setData(items);
        // The whole list is redrawn after the new items are set.
        mAdapter.notifyDataSetChanged();
        // The empty text shows only when no type has receipts.
        findViewById(R.id.tvNoAlerts).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNotificationAlertClicked(View view, NotificationItemType notificationItemType) {
        // replace keeps a single alert list in the container, and addToBackStack(null) makes each
        // tap undoable by back, which the back-stack listener turns into the visibility swap.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flAlertList, SBNotificationAlertListFragment.newInstance(notificationItemType))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackClick() {
        // Routes through the activity's back handling, which pops the stacked alert list when one
        // is shown.
        onBackPressed();
    }

    /** The alert list drops a tapped receipt by itself; nothing more is shown for it. */
    @Override
    public void onItemClick(SBReceipt receipt) {
    }

    /** The alert list keeps its sort bar hidden, so neither of these is reached. */
    @Override
    public void onSelectClick() {
    }

    @Override
    public void onSearchClick() {
    }
}
