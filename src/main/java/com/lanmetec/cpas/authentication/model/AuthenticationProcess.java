package com.lanmetec.cpas.authentication.model;

import java.io.Serializable;
import java.util.List;

import app.core.AuthenticationStepInput;
import app.core.AuthenticationStepOutput;

/**
 * One way to sign on that the server offers: its step, the inputs it asks for and where to send
 * them.
 */
public class AuthenticationProcess implements Serializable {
    private String name;
    private String step;
    private String next;
    private List<AuthenticationStepInput> stepInputs;
    private List<AuthenticationStepOutput> stepOutputs;
    /** The user the sign-on is for, and the password already given, carried to later steps. */
    private String userName;
    private String password;
    private Boolean rememberMe;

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

    /**
     * What the step shows, such as the user's security image and phrase.
     */
    public List<AuthenticationStepOutput> getStepOutputs() {
        return stepOutputs;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Whether the user asked to keep this device registered, or null when not asked.
     */
    public Boolean getRememberMe() {
        return rememberMe;
    }
}
