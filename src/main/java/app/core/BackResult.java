package app.core;

/**
 * What a finished screen hands back to the one below it: the message to acknowledge.
 */
public class BackResult {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
