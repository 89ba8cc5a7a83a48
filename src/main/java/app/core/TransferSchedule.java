/*
 * Model describing when a transfer runs: a ScheduleKind, a Frequency, transfer and display dates
 * held as strings, and a Periodicity. Setters store values as given, so any pairing of kind and
 * frequency is accepted.
 */
package app.core;

public class TransferSchedule extends BaseModel {

	private ScheduleKind type;

	private Frequency value;

	private String transferDate;

	private String displayDate;

	private Periodicity periodicity;

	public ScheduleKind getType() {
		return type;
	}

	public void setType(final ScheduleKind type) {
		this.type = type;
	}

	public Frequency getValue() {
		return value;
	}

	public void setValue(final Frequency value) {
		this.value = value;
	}

	public String getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(final String transferDate) {
		this.transferDate = transferDate;
	}

	public String getDisplayDate() {
		return displayDate;
	}

	public void setDisplayDate(final String displayDate) {
		this.displayDate = displayDate;
	}

	public Periodicity getPeriodicity() {
		return periodicity;
	}

	public void setPeriodicity(final Periodicity periodicity) {
		this.periodicity = periodicity;
	}

	/**
	 * Constants are lower-case, so their name() strings are lower-case too, unlike Frequency.
	 */
	public enum ScheduleKind {
		immediately, scheduled, recurring
	}

	/**
	 * Covers both one-off and repeating cadences, so the ScheduleKind alone does not fix which
	 * constant applies.
	 */
	public enum Frequency {
		ONCE_IMMEDIATE, ONCE_SCHEDULED,
		EVERY_WEEK, EVERY_2_WEEKS, EVERY_MONTH, EVERY_QUARTER,
		TWICE_A_YEAR, EVERY_YEAR
	}
}
