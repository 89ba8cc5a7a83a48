/*
 * Holds a step input's name, value and hidden flag in a Serializable object that has getters only.
 */
package app.core;

import java.io.Serializable;

/**
 * An input a sign-on step asks for.
 */
public class AuthenticationStepInput implements Serializable {
    private String name;
    private String value;
    private boolean hidden;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean getHidden() {
        return hidden;
    }
}
