package com.lanmetec.cpf.core.style;

/**
 * Stand-in for the style library's exception, which no registry serves: StyleRegistry throws it,
 * with a code and a message, for a style variable that was never registered.
 */
public class StyleException extends RuntimeException {

    private final int code;

    public StyleException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
