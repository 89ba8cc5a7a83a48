package app.core;

/**
 * A service answer that wraps one value, read under any of its names: a subclass overrides one.
 */
public abstract class ResultBase {

    public Object getValue() {
        return getData();
    }

    public Object getData() {
        return getResultObject();
    }

    public Object getResultObject() {
        return getValue();
    }
}
