/*
 * Unchecked failure that carries a domain and an integer error code. Every public constructor
 * funnels into the private five-argument one, which passes all values to ApiException. Omitted
 * parts default to a null message, HTTP status 0 and no cause.
 */
package com.lanmetec.cpf.core.exception;

import app.core.ApiException;

/**
 * Unchecked framework or service failure, identified by domain and error code.
 */
public class CPFRuntimeException extends ApiException {

    public CPFRuntimeException(String domain, int errorCode) {
        this(domain, errorCode, null, 0, null);
    }

    public CPFRuntimeException(String domain, int errorCode, String message) {
        this(domain, errorCode, message, 0, null);
    }

    public CPFRuntimeException(String domain, int errorCode, String message, int httpStatus) {
        this(domain, errorCode, message, httpStatus, null);
    }

    public CPFRuntimeException(String domain, int errorCode, Throwable cause) {
        // When only a cause is given, its message becomes this exception's message, and a null
        // cause gives a null message instead of a NullPointerException.
        this(domain, errorCode, cause == null ? null : cause.getMessage(), 0, cause);
    }

    public CPFRuntimeException(String domain, int errorCode, String message, Throwable cause) {
        this(domain, errorCode, message, 0, cause);
    }

    private CPFRuntimeException(String domain, int errorCode, String message, int httpStatus, Throwable cause) {
        super(domain, errorCode, message, httpStatus, cause);
    }
}
