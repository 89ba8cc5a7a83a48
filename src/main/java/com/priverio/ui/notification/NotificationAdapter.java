/*
 * A RecyclerView adapter that shows one row per notification alert item and uses the ordinal of
 * the item's type as the view type. onCreateViewHolder inflates the row and, from the view type
 * alone, adds a themed left icon and a right-side view: a small progress bar for the two
 * processing types, an info icon for slow processing and processed non-receipt email, and an arrow
 * for the rest. onBindViewHolder fills the text from a type-specific string with the item count
 * and attaches a click listener only to types that shouldItemClickable allows. setData replaces
 * the list without notifying the RecyclerView.
 */
package com.priverio.ui.notification;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.model.NotificationAlertItem;
import com.priverio.core.data.model.NotificationItemType;
import com.priverio.ui.R;
import com.priverio.ui.utilities.AccessibilityUtils;
import com.priverio.ui.utilities.SBLog;
import com.priverio.ui.widget.SBProgressBar;

import java.util.Collections;
import java.util.List;

class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationItemViewHolder> {
    /**
     * Used to theme the created icons and to read strings during binding.
     */
    private Context mContext;

    /**
     * Starts as an empty list, so getItemCount is 0 until setData runs.
     */
    private List<NotificationAlertItem> mNotificationAlertItems = Collections.emptyList();

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so new rows appear only
     * after the caller triggers a notify call.
     */
    public void setData(List<NotificationAlertItem> notificationAlertItems) {
        mNotificationAlertItems = notificationAlertItems;
    }

    private OnNotificationItemClickListener mOnNotificationItemClickListener;

    public interface OnNotificationItemClickListener {
        void onNotificationAlertClicked(View view, NotificationItemType notificationItemType);
    }

    /**
     * The listener may be null; onClick checks for null before calling it.
     */
    NotificationAdapter(Context context, OnNotificationItemClickListener onNotificationItemClickListener) {
        mOnNotificationItemClickListener = onNotificationItemClickListener;
        mContext = context;
    }

    public static class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView mNotificationName;

        public NotificationItemViewHolder(View itemView) {
            super(itemView);
            // Only the text view is kept, because icons are fixed when the row is created and are
            // not changed during binding.
            mNotificationName = ((TextView) itemView.findViewById(R.id.tvAlertName));
        }
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__view_notification_item, parent, false);
        FrameLayout alertIconContainer = (FrameLayout) v.findViewById(R.id.alertIconContainer);
        FrameLayout rightIconContainer = (FrameLayout) v.findViewById(R.id.rightIconContainer);

        // Icons are styled through a ContextThemeWrapper built from the view type; because
        // RecyclerView reuses holders only within one view type, a recycled row's icons always
        // match its item.
        ImageView leftIcon = new ImageView(new ContextThemeWrapper(mContext, getLeftIconStyle(viewType)), null);
        alertIconContainer.addView(leftIcon);

        View rightIcon = getRightIcon(viewType);
        rightIconContainer.addView(rightIcon);

        return new NotificationItemViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        final NotificationAlertItem notificationAlertItem = mNotificationAlertItems.get(position);
        // The view type is the enum ordinal, and the icon, style and clickability helpers compare
        // against the same ordinals, so reordering the enum keeps them consistent.
        return notificationAlertItem.getNotificationItemType().ordinal();
    }

    private View getRightIcon(final int viewType) {
        SBLog.d("view type  " + viewType);
        // The two processing types get a spinner instead of a static icon.
        if (viewType == NotificationItemType.RECEIPT_PROCESSING.ordinal() ||
                viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSING.ordinal()) {
            // The three-argument constructor passes progressBarStyleSmall as the default style
            // attribute, themed by the wrapper.
            SBProgressBar progressBar = new SBProgressBar(
                    new ContextThemeWrapper(mContext, R.style.Widget_Sensibill_General_ProgressBar),
                    null,
                    android.R.attr.progressBarStyleSmall);
            SBLog.d("show progressbar");
            return progressBar;
        } else if (viewType == NotificationItemType.SLOW_PROCESSING.ordinal() ||
                viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSED.ordinal()) {
            SBLog.d("show info icon");
            return new ImageView(new ContextThemeWrapper(mContext,
                    R.style.Widget_Sensibill_Other_Notifications_NotificationItem_InfoIcon_ImageView), null);
        } else {
            ImageView rightArrow = new ImageView(new ContextThemeWrapper(mContext,
                    R.style.Widget_Sensibill_Other_Notifications_NotificationItem_RightArrowIcon_ImageView), null);
            SBLog.d("show right arrow");
            return rightArrow;
        }
    }

    /**
     * Returns false for the same four types that get a spinner or info icon, so only rows that
     * show the right arrow are clickable.
     */
    private boolean shouldItemClickable(int viewType) {
        return !(viewType == NotificationItemType.RECEIPT_PROCESSING.ordinal() ||
                viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSING.ordinal() ||
                viewType == NotificationItemType.SLOW_PROCESSING.ordinal() ||
                viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSED.ordinal());
    }

    @StyleRes
    private int getLeftIconStyle(final int viewType) {
        if (viewType == NotificationItemType.RECENTLY_ADDED.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_RecentlyAdded_ImageView;
        } else if (viewType == NotificationItemType.PENDING_VALIDATION.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_PendingValidation_ImageView;
        } else if (viewType == NotificationItemType.PROCESSING_ERROR.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_ProcessingError_ImageView;
        } else if (viewType == NotificationItemType.LOCAL_ERROR.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_LocalError_ImageView;
        } else if (viewType == NotificationItemType.DUPLICATE.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_Duplicate_ImageView;
        } else if (viewType == NotificationItemType.NON_RECEIPT_EMAIL.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_NonReceiptEmail_ImageView;
        } else if (viewType == NotificationItemType.RECEIPT_PROCESSING.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_ReceiptProcessing_ImageView;
        } else if (viewType == NotificationItemType.SLOW_PROCESSING.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_SlowProcessing_ImageView;
        } else if (viewType == NotificationItemType.NON_RECEIPT_EMAIL_ERROR.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_NonReceiptEmailError_ImageView;
        } else if (viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSING.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_NonReceiptEmailProcessing_ImageView;
        } else if (viewType == NotificationItemType.NON_RECEIPT_EMAIL_PROCESSED.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_NonReceiptEmailProcessed_ImageView;
        } else if (viewType == NotificationItemType.TRIGGERED_REMINDERS.ordinal()) {
            return R.style.Widget_Sensibill_Other_Notifications_NotificationItem_LeftIcon_Reminders_ImageView;
        }
        // Reached by any type not listed above, so an enum constant with no left-icon style fails
        // when its row is created.
        throw new IllegalArgumentException("unknown notification type.");
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, final int position) {
        final NotificationAlertItem notificationAlertItem = mNotificationAlertItems.get(position);
        final NotificationItemType notificationItemType = notificationAlertItem.getNotificationItemType();
        final Resources resources = mContext.getResources();
        // The total is passed as both the first and the second format argument, so the string
        // resource can use it in either position.
        final String alertName = resources.getString(getNotificationItemText(notificationItemType), notificationAlertItem.getTotalItems(), notificationAlertItem.getTotalItems());
        holder.mNotificationName.setText(alertName);

        // getItemViewType reads the same item again and yields its type's ordinal, which
        // shouldItemClickable then checks.
        if(shouldItemClickable(getItemViewType(position))) {
            // A new listener is set on each bind and replaces the one left on the recycled view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNotificationItemClickListener != null) {
                        mOnNotificationItemClickListener.onNotificationAlertClicked(v, notificationItemType);
                    }
                }
            });
            // Reports the row text as a Button to accessibility services, since the row acts as a
            // button.
            AccessibilityUtils.INSTANCE.setAccessibilityClassName(holder.mNotificationName, Button.class.getName());
        } else{
            // A holder for these types never had a listener, since holders are reused only within
            // one view type; the row stays focusable so it can still be reached.
            holder.itemView.setClickable(false);
            holder.itemView.setFocusable(true);
        }
    }

    /**
     * Processing error and local error share one string, as do receipt processing and slow
     * processing.
     */
    private int getNotificationItemText(NotificationItemType type) {
        switch (type) {
            case RECENTLY_ADDED:
                return R.string.sb__receipts_added_notification;
            case PENDING_VALIDATION:
                return R.string.sb__receipts_need_attention_notification;
            case PROCESSING_ERROR:
                return R.string.sb__receipts_processing_error_notification;
            case LOCAL_ERROR:
                return R.string.sb__receipts_processing_error_notification;
            case DUPLICATE:
                return R.string.sb__duplicate_receipts_notification;
            case NON_RECEIPT_EMAIL:
                return R.string.sb__non_receipt_emails_notification;
            case RECEIPT_PROCESSING:
                return R.string.sb__receipts_processing_notification;
            case SLOW_PROCESSING:
                return R.string.sb__receipts_processing_notification;
            case NON_RECEIPT_EMAIL_ERROR:
                return R.string.sb__non_receipt_emails_error_notification;
            case NON_RECEIPT_EMAIL_PROCESSING:
                return R.string.sb__non_receipt_emails_processing_notification;
            case NON_RECEIPT_EMAIL_PROCESSED:
                return R.string.sb__non_receipt_email_processed_notification;
            case TRIGGERED_REMINDERS:
                return R.string.sb__reminders_notification;
            default:
                // Reached only by an enum constant not listed above, so the error is thrown while
                // binding.
                throw new IllegalStateException("Alert Type " + type.toString() + " unrecognized");
        }
    }

    @Override
    public int getItemCount() {
        return mNotificationAlertItems.size();
    }
}
