/*
 * Handles a tap on a reminder notification, acting only while the application reports it is
 * hibernating. A logged-in user is navigated to the "blank" path with argument 100. Otherwise the
 * bootstrap activity is started in a new task to restart the app. When the app is not hibernating
 * the tap is ignored here.
 */
package com.lanmetec.mbank.sensibill.service;

import android.content.Context;
import android.content.Intent;

import com.lanmetec.mbank.app.ui.support.MBankBootstrapActivity;
import com.priverio.ui.notification.system.NotificationClickReceiver;
import com.priverio.ui.notification.system.model.Notification;

import app.core.AccessManager;
import app.core.MBankApplication;
import app.core.NavigationHelper;

public class ReminderNotificationClickReceiver extends NotificationClickReceiver {

   @Override
   public void onReceive(Context context, Intent intent, Notification notification) {
        // The cast requires the application object to be an MBankApplication; any other type
        // throws ClassCastException.
        MBankApplication application = (MBankApplication) context.getApplicationContext();
        if(application.isHibernating())
        {
            if(AccessManager.get().isLoggedIn()) {
                NavigationHelper.replacePathWithArg("blank", context, 100);
            } else {
                // Not logged in: restart the app from the bootstrap screen
                Intent launchIntent = new Intent(context, MBankBootstrapActivity.class);
                // Starting an activity from the application context, which is not an Activity,
                // requires FLAG_ACTIVITY_NEW_TASK, or Android throws a runtime exception.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(launchIntent);
            }
        }
   }
}
