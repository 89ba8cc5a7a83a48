package app.core;

/**
 * An error of the app's platform, told apart by its error code.
 */
public abstract class CPFException extends RuntimeException {

    protected CPFException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();
}
