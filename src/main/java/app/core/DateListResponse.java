/*
 * REST model holding one list of ScheduleDate entries behind a plain getter and setter.
 */
package app.core;

import java.util.List;

public class DateListResponse extends RestModel {

	private List<ScheduleDate> dates;

	public List<ScheduleDate> getDates() {
		return dates;
	}

	public void setDates(final List<ScheduleDate> dates) {
		this.dates = dates;
	}
}
