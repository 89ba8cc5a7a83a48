package com.priverio.rest;

/**
 * An error from the receipt server or from the SDK itself: a numeric code (the HTTP status for
 * server answers, 9000 and above for the SDK's own) and a message.
 */
public class SBError {
    private final long code;
    private final String message;

    public SBError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SBError{" + code + ", " + message + "}";
    }
}
