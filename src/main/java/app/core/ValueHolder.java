package app.core;

/**
 * Holds a single value; the kind passed to the constructor is not kept.
 */
final class ValueHolder {

	/**
	 * Public and non-final, so code in this package can replace it after construction.
	 */
	public ValueType value;

	public ValueHolder(ValueKind kind, ValueType value) {
		this.value = value;
	}
}
