package app.core;

/**
 * The positive acknowledgement a finished action shows: its message, details and the data it
 * acknowledges.
 */
public class PosAck {
    private final String message;
    private String details;
    private Object data;

    public PosAck(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
