package app.core;

/**
 * A named value the authentication server passes through to the app, or a message of a list:
 * its title and summary, and what it holds.
 */
public class AccountDetail {
    private String name;
    private String value;
    private String label;
    private AuthDetailType type;
    private String title;
    private String summary;
    private MessageContent message;

    public enum AuthDetailType {
        STRING
    }

    public String getKey() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The value as a list shows it; the value itself until set. */
    public String getLabel() {
        return label != null ? label : value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(AuthDetailType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public MessageContent getMessage() {
        return message;
    }
}
