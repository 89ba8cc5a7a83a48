package app.core;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The SDK's name for commons-lang's EqualsBuilder: equal while every appended pair is.
 */
public class EqualsHelper {
    private final EqualsBuilder builder = new EqualsBuilder();

    public EqualsHelper append(Object left, Object right) {
        builder.append(left, right);
        return this;
    }

    public boolean isEqual() {
        return builder.isEquals();
    }
}
