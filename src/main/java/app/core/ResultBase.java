package app.core;

/**
 * A service answer that wraps one value.
 */
public abstract class ResultBase {

    public abstract Object getValue();
}
