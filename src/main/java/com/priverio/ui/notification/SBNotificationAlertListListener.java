package com.priverio.ui.notification;

import com.priverio.rest.model.SBReceipt;

/** What the alert list tells its host activity. */
public interface SBNotificationAlertListListener {
    void onBackClick();

    void onItemClick(SBReceipt receipt);

    void onSelectClick();

    void onSearchClick();
}
