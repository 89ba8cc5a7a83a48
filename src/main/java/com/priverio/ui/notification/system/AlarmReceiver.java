/*
 * Receiver for the app's alarm broadcast. newIntent builds an explicit intent whose action comes
 * from a string resource, and onReceive logs each delivery.
 */
package com.priverio.ui.notification.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priverio.ui.R;
import com.priverio.ui.utilities.SBLog;

public class AlarmReceiver extends BroadcastReceiver {

	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context.getResources().getString(R.string.sb__alarm_broadcast_receiver_action_name));
		// Setting the class makes the intent explicit, so it is delivered to this receiver.
		intent.setClass(context, AlarmReceiver.class);
		return intent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		SBLog.v("alarm broadcast Received");
		String action = intent.getAction();
		if (action != null) {
			action.equals(context.getResources().getString(R.string.sb__alarm_broadcast_receiver_action_name));
		}
	}
}
