/*
 * Broadcast receiver that logs every broadcast it receives; which broadcasts reach it depends on
 * how it is registered.
 */
package com.priverio.ui.notification.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priverio.ui.utilities.SBLog;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SBLog.v("Broadcast Received");
		intent.getAction();
	}
}
