/*
 * Enumerates two startup types: one for return reminders and one for warranty reminders.
 */
package com.priverio.ui.notification.system;

public enum ServiceStartupType {
	returnReminder, warrantyReminder;
}
