package app.core;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The SDK's name for commons-lang's HashCodeBuilder.
 */
public class HashHelper {
    private final HashCodeBuilder builder;

    public HashHelper(int initial, int multiplier) {
        builder = new HashCodeBuilder(initial, multiplier);
    }

    public HashHelper append(Object value) {
        builder.append(value);
        return this;
    }

    public int toHashCode() {
        return builder.toHashCode();
    }
}
