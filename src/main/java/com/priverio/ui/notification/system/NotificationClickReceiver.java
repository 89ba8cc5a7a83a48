/*
 * Base receiver that wraps each incoming intent in a Notification model and passes both to
 * subclasses. onReceive is final, so subclasses cannot skip that wrapping.
 */
package com.priverio.ui.notification.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priverio.ui.notification.system.model.Notification;

public abstract class NotificationClickReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		onReceive(context, intent, new Notification(intent));
	}

	/**
	 * Called once per broadcast, with the raw intent and the Notification built from it.
	 */
	public abstract void onReceive(Context context, Intent intent, Notification notification);
}
