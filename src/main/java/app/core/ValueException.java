/*
 * ORMLite argument holder that stores one value of any type with a flag recording whether a value
 * was set, so a set null differs from no value.
 */
package app.core;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.BaseArgumentHolder;

public class ValueException extends BaseArgumentHolder {
    private boolean hasValue = false;
    private Object value = null;

    public ValueException() {
    }

    public ValueException(Object value) {
        this.setValue(value);
    }

    public ValueException(String message, Object value) {
        super(message);
        this.setValue(value);
    }

    public ValueException(SqlType type) {
        // A type-only construction leaves isValueSet false until setValue is called.
        super(type);
    }

    public ValueException(SqlType type, Object value) {
        super(type);
        this.setValue(value);
    }

    @Override
    protected Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        // Marks the value as set even when it is null.
        this.hasValue = true;
        this.value = value;
    }

    @Override
    protected boolean isValueSet() {
        return this.hasValue;
    }
}
