/*
 * Gathers the errors of failed bootstrap steps into one exception.
 */
package com.lanmetec.cpf.bootstrap;

import java.util.List;

/**
 * Several bootstrap steps failed.
 */
public class BootstrapException extends Exception {
    private final List<Throwable> errors;

    public BootstrapException(List<Throwable> errors) {
        // Three errors give the message 3 bootstrap errors; a null list throws here.
        super(errors.size() + " bootstrap errors");
        this.errors = errors;
    }

    public List<Throwable> getErrors() {
        return errors;
    }
}
