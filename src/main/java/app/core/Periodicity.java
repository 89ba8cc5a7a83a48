/*
 * Model holding a repeat kind, either INDEFINITELY or COUNTER, with a string value. Both setters
 * store values exactly as given.
 */
package app.core;

public class Periodicity extends BaseModel {

	private PeriodicityType type;

	private String value;

	public PeriodicityType getType() {
		return type;
	}

	public void setType(final PeriodicityType type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public enum PeriodicityType {
		INDEFINITELY, COUNTER
	}
}
