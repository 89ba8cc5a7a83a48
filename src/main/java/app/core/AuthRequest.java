package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A sign-on step request: the step page's address and, for a submission, the step's inputs.
 */
public class AuthRequest {
    private String url;
    private Map<String, String> inputs;
    private Map<String, Object> passthruDetails;
    private String key;
    private String value;

    /**
     * Points at the step page of the session.
     */
    public void setSessionId(String sessionId) {
        this.url = sessionId == null ? null : "authenticate/" + sessionId;
    }

    /**
     * Points at the address the server gave for the next step.
     */
    public void setParameter(String next) {
        this.url = next;
    }

    public void setNext(String next) {
        setParameter(next);
    }

    public void setStepInputValues(Map<String, String> inputs) {
        setInputs(inputs);
    }

    /**
     * A single input: its value, sent under setKey's name.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setInputs(Map<String, String> inputs) {
        this.inputs = inputs;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The address as given, or below the provider's path on the server when relative.
     */
    public String buildUrl(String providerName) {
        return url.startsWith("http") ? url : AppUtils.getBaseUrl() + providerName + "/" + url;
    }

    public void setPassthruDetails(Map<String, Object> passthruDetails) {
        this.passthruDetails = passthruDetails;
    }

    public Map<String, Object> getPassthruDetails() {
        return passthruDetails;
    }

    /**
     * The form to post: the inputs, an input of no value as an empty field, and key's value.
     */
    public HashMap<String, String> getFormFields() {
        HashMap<String, String> fields = inputs == null ? new HashMap<String, String>() : new HashMap<String, String>(inputs);
        fields.replaceAll((name, input) -> input == null ? "" : input);
        if (key != null) {
            fields.put(key, value);
        }
        return fields;
    }
}
