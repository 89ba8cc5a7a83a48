package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A transaction filter as a filter screen fills it: its kind and the values of that kind, under
 * the keys the account search reads (AccountSearchRequest's criteria).
 */
public class FilterRequest extends TransactionFilter {
    private final Map<String, Object> params = new HashMap<>();
    private FilterType type;

    public void putParams(Map<String, Object> values) {
        params.putAll(values);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public FilterType getType() {
        return type;
    }

    public void setType(FilterType type) {
        this.type = type;
    }
}
