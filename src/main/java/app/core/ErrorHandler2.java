package app.core;

/**
 * An error mapper of one module: the errors it raises carry the module's name as their domain, as
 * the module's own exceptions do (the mx module's are in domain "mx").
 */
public abstract class ErrorHandler2 extends BaseErrorMapper {

    public ErrorHandler2() {
        setErrorDomain(getModuleName());
    }

    protected abstract String getModuleName();
}
