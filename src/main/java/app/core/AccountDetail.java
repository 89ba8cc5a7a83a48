package app.core;

/**
 * A named value the authentication server passes through to the app.
 */
public class AccountDetail {
    private String name;
    private String value;
    private AuthDetailType type;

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

    public void setType(AuthDetailType type) {
        this.type = type;
    }
}
