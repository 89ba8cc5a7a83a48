/*
 * Holds the outcome of an authentication exchange: a step number and a map of named processes read
 * from JSON under the serialized keys, plus a raw payload, a numeric response code and an
 * authenticated flag. It is plain state set and read through accessors, extends AuthCallback and
 * is Serializable.
 */
package app.core;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthenticationResponse extends AuthCallback implements Serializable {

    @SerializedName("authentication_step")
    private Integer authenticationStep;
    @SerializedName("processes")
    private Map<String, AuthenticationProcess> authenticationProcesses;
    private String payload;
    private int responseCode;
    /**
     * Starts false and changes only through setAuthenticated.
     */
    private boolean isAuthenticated = false;

    public Integer getAuthenticationStep() {
        return authenticationStep;
    }

    public void setAuthenticationStep(Integer authenticationStep) {
        this.authenticationStep = authenticationStep;
    }

    /**
     * Never returns null: a missing map is replaced by an empty LinkedHashMap, which keeps
     * insertion order and is stored, so the caller's changes go into this object.
     */
    public Map<String, AuthenticationProcess> getAuthenticationProcesses() {
        if (authenticationProcesses == null) {
            authenticationProcesses = new LinkedHashMap<>();
        }
        return authenticationProcesses;
    }

    /**
     * A null passed here is accepted; the next getAuthenticationProcesses call then installs a new
     * empty map.
     */
    public void setAuthenticationProcesses(Map<String, AuthenticationProcess> authenticationProcesses) {
        this.authenticationProcesses = authenticationProcesses;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        isAuthenticated = authenticated;
    }
}
