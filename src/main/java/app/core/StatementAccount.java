package app.core;

/**
 * An account that has statements.
 */
public class StatementAccount {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
