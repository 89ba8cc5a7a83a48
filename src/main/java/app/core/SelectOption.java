package app.core;

/**
 * One option of a picker: the text shown and the value it stands for.
 */
public class SelectOption {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
