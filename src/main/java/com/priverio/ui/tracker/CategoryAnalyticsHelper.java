/*
 * Maps category search, select and add actions to analytics events, based on which screen launched
 * the category picker, and sends them to the given tracker. Each public method asks getEvent for
 * its action and tracks the result only when it is non-null. Actions from other screens, or with
 * no mapping, are therefore dropped without any error.
 */
package com.priverio.ui.tracker;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.ui.receipt.controllers.editreceipt.EditReceiptActivity;
import com.priverio.ui.receipt.controllers.filter.ReceiptListFilterActivity;
import com.priverio.ui.tracker.events.EditReceiptEvents;
import com.priverio.ui.tracker.events.SearchEvents;

public class CategoryAnalyticsHelper {

    private CategoryAnalyticsHelper() {
    }

    /**
     * The three category actions that the public methods translate through getEvent.
     */
    enum CategoryEvent {SEARCH, ADD, SELECT}

    /**
     * Compares the class's canonical name with the component's short class name; a match selects
     * that screen's event mapping.
     */
    private static boolean isCallingActivity(@NonNull Class activity, @NonNull ComponentName callingActivity) {
        return activity.getCanonicalName().equals(callingActivity.getShortClassName());
    }

    /**
     * Returns null when the caller is neither the filter screen nor the edit screen. It also
     * returns null for ADD from the filter screen, which has no case there, falls past the edit
     * check and reaches the final return.
     */
    @Nullable
    private static AnalyticsEvent getEvent(@NonNull CategoryEvent event, @NonNull ComponentName callingActivity) {
        if (isCallingActivity(ReceiptListFilterActivity.class, callingActivity)) {
            switch (event) {
                case SEARCH:
                    return SearchEvents.FILTER_CATEGORY_SEARCH;
                case SELECT:
                    return SearchEvents.FILTER_CATEGORY_SEARCH;
            }
        }
        if (isCallingActivity(EditReceiptActivity.class, callingActivity)) {
            switch (event) {
                case SEARCH:
                    return EditReceiptEvents.SEARCH_CATEGORY;
                case ADD:
                    return EditReceiptEvents.ADD_CATEGORY;
                case SELECT:
                    return EditReceiptEvents.SELECT_CATEGORY;
            }
        }
        return null;
    }

    public static void triggerSearch(AnalyticsTracker analyticsTracker, ComponentName callingActivity) {
        // A null result means no event for this screen, so nothing is sent to the tracker.
        if (getEvent(CategoryEvent.SEARCH, callingActivity) != null) {
            analyticsTracker.trackEvent(getEvent(CategoryEvent.SEARCH, callingActivity));
        }
    }

    public static void selectCategory(@NonNull AnalyticsTracker analyticsTracker, @NonNull ComponentName callingActivity) {
        AnalyticsEvent analyticsEvent = getEvent(CategoryEvent.SELECT, callingActivity);
        if (analyticsEvent != null) {
            analyticsTracker.trackEvent(analyticsEvent);
        }
    }

    public static void categoryAdded(AnalyticsTracker analyticsTracker, ComponentName callingActivity) {
        AnalyticsEvent analyticsEvent = getEvent(CategoryEvent.ADD, callingActivity);
        if (analyticsEvent != null) {
            analyticsTracker.trackEvent(analyticsEvent);
        }
    }
}
