/*
 * Gathers StateMachine results and Throwable errors and classifies the errors as recoverable or
 * not. Both lists are created on first access. toException turns the unrecoverable errors into
 * null, the single exception itself, or a BootstrapException.
 */
package app.core;

import com.lanmetec.cpf.bootstrap.BootstrapException;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {

    private List<StateMachine> results;

    private List<Throwable> errors;

    public ErrorCollector() {
    }

    /**
     * Because the list is created lazily and returned directly, adding to the returned list
     * changes this collector.
     */
    public List<StateMachine> getResults() {
        if (results == null) {
            results = new ArrayList<StateMachine>();
        }
        return results;
    }

    public List<Throwable> getErrors() {
        if (errors == null) {
            errors = new ArrayList<Throwable>();
        }
        return errors;
    }

    public void addResult(StateMachine result) {
        getResults().add(result);
    }

    public void addError(Throwable error) {
        getErrors().add(error);
    }

    public boolean hasErrors() {
        return !getErrors().isEmpty();
    }

    /**
     * Returns true for an empty error list, since the loop never finds an unrecoverable entry.
     */
    public boolean allRecoverable() {
        for (Throwable error : getErrors()) {
            if (!isRecoverable(error)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasUnrecoverableError() {
        return !allRecoverable();
    }

    public List<Throwable> getRecoverableErrors() {
        List<Throwable> result = new ArrayList<Throwable>();
        for (Throwable error : getErrors()) {
            if (isRecoverable(error)) {
                result.add(error);
            }
        }
        return result;
    }

    public List<Throwable> getUnrecoverableErrors() {
        List<Throwable> result = new ArrayList<Throwable>();
        for (Throwable error : getErrors()) {
            if (!isRecoverable(error)) {
                result.add(error);
            }
        }
        return result;
    }

    public boolean canContinue() {
        return !hasErrors() || allRecoverable();
    }

    /**
     * Only an ApiException reporting isRecoverable() counts; any other Throwable, such as a plain
     * RuntimeException, is unrecoverable.
     */
    public static boolean isRecoverable(Throwable e) {
        return (e instanceof ApiException) && ((ApiException) e).isRecoverable();
    }

    public Exception toException() {
        if (!hasUnrecoverableError()) {
            return null;
        }
        List<Throwable> result = getUnrecoverableErrors();
        // A lone unrecoverable Error is not an Exception, so it falls through and is wrapped in a
        // BootstrapException; two or more unrecoverable errors are wrapped likewise.
        if (result.size() == 1 && result.get(0) instanceof Exception) {
            return (Exception)result.get(0);
        }
        else {
            return new BootstrapException(result);
        }
    }
}
