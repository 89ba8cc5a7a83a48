package app.core;

/**
 * A document of an account as the statements API lists it.
 */
public class Document {
    private String id;
    private String name;
    private String date;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
