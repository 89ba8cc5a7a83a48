package app.core;

/**
 * What a finished screen hands back to the one below it: the message to acknowledge.
 */
public class BackResult {
    private String message;
    private Object data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** What the finished screen made, for the screen below. */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
