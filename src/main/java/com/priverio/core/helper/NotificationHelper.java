package com.priverio.core.helper;

import com.priverio.core.data.model.NotificationItemType;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Splits the current user's alerts into their receipt lists. */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** The user's receipts under the alert type: empty when it has none, null without alerts. */
    public static List<SBReceipt> getReceiptListForAlert(SBUser user, NotificationItemType type) {
        Map<String, List<SBReceipt>> alerts = user.getAlerts();
        if (alerts == null) {
            return null;
        }
        List<SBReceipt> receipts = alerts.get(type.name());
        return receipts == null ? new ArrayList<SBReceipt>() : new ArrayList<>(receipts);
    }
}
