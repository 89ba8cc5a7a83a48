/*
 * Mutable pair of name and value strings; both stay null until set.
 */
package app.core;

public final class NameValuePair {
    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    private String name;
    private String value;
}
