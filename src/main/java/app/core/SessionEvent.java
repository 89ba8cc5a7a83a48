package app.core;

/**
 * A session event to record: its name, code and category.
 */
public class SessionEvent {
    private final String name;
    private final String code;
    private final String category;

    public SessionEvent(String name, String code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    @Override
    public String toString() {
        return category + "/" + code + " " + name;
    }
}
