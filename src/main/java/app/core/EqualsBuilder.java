package app.core;

/**
 * The SDK's name for commons-lang's EqualsBuilder: equal while every appended pair is.
 */
public class EqualsBuilder {
    private final org.apache.commons.lang3.builder.EqualsBuilder builder = new org.apache.commons.lang3.builder.EqualsBuilder();

    public EqualsBuilder append(Object left, Object right) {
        builder.append(left, right);
        return this;
    }

    public EqualsBuilder append(int left, int right) {
        builder.append(left, right);
        return this;
    }

    public boolean isEqual() {
        return builder.isEquals();
    }
}
