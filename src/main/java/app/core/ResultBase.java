package app.core;

/**
 * A service answer that wraps one value, read under either name: a subclass overrides one.
 */
public abstract class ResultBase {

    public Object getValue() {
        return getData();
    }

    public Object getData() {
        return getValue();
    }
}
