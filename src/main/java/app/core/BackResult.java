package app.core;

/**
 * What a finished screen hands back to the one below it: the message to acknowledge.
 */
public class BackResult {
    private String title;
    private String message;
    private Object value;

    public BackResult() {
    }

    public BackResult(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** What the finished screen made, such as a new account or a saved passcode. */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getData() {
        return value;
    }

    public void setData(Object data) {
        this.value = data;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.value = paymentRequest;
    }
}
