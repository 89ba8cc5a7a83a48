package app.core;

import java.io.Serializable;

/**
 * A value a sign-on step shows, of a type such as "imageurl" or "text".
 */
public class AuthenticationStepOutput implements Serializable {
    private String name;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
