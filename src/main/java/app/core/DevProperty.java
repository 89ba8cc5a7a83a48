package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A property of the app configuration as the debug drawer edits it: its value is the one the app
 * reads from AppConfig, and reset puts back the value it had when first shown.
 */
public class DevProperty {

    public enum NumberType {
        INT, LONG, FLOAT, DOUBLE
    }

    /** The first value seen of each property, what reset restores. */
    private static final Map<String, Object> defaults = new ConcurrentHashMap<String, Object>();

    private final String label;

    public DevProperty(String label) {
        this.label = label;
        Object value = getValue();
        if (value != null) {
            defaults.putIfAbsent(label, value);
        }
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return AppConfig.getInstance().raw(label);
    }

    public void setValue(Object value) {
        AppConfig.getInstance().put(label, value);
    }

    /** The kind of number the value holds. */
    public NumberType getType() {
        Object value = getValue();
        if (value instanceof Integer) {
            return NumberType.INT;
        } else if (value instanceof Long) {
            return NumberType.LONG;
        } else if (value instanceof Float) {
            return NumberType.FLOAT;
        }
        return NumberType.DOUBLE;
    }

    /** Whether the bootstrap itself needs the property: the server address. */
    public boolean isBootstrap() {
        return AppUtils.SERVER_URL_KEY.equals(label);
    }

    public void reset() {
        Object value = defaults.get(label);
        if (value != null) {
            setValue(value);
        }
    }
}
