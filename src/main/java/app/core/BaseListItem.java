package app.core;

/**
 * A row of a statements list; each kind answers true to its own question.
 */
public abstract class BaseListItem {
    public boolean isHeader() {
        return false;
    }

    public boolean isAccount() {
        return false;
    }

    public boolean isDocument() {
        return false;
    }

    public boolean isErrorLabel() {
        return false;
    }
}
