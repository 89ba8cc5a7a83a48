package com.lanmetec.cpas.authentication.model;

import java.io.Serializable;
import java.util.List;

import app.core.AuthenticationStepInput;

/**
 * One way to sign on that the server offers: its step, the inputs it asks for and where to send
 * them.
 */
public class AuthenticationProcess implements Serializable {
    private String name;
    private String step;
    private String next;
    private List<AuthenticationStepInput> stepInputs;

    public String getName() {
        return name;
    }

    public String getStep() {
        return step;
    }

    public String getNext() {
        return next;
    }

    public List<AuthenticationStepInput> getStepInputs() {
        return stepInputs;
    }
}
