package app.core;

/**
 * A failure reported by a service or the app's framework: its domain, error code and, for HTTP
 * failures, the status.
 */
public class ApiException extends CPFException {
    private final String domain;
    private final int errorCode;
    private final int httpStatus;

    public ApiException(String domain, int errorCode, String message, int httpStatus, Throwable cause) {
        super(message, cause);
        this.domain = domain;
        this.errorCode = errorCode;
        this.httpStatus = httpStatus;
    }

    public String getDomain() {
        return domain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public int getStatusCode() {
        return httpStatus;
    }

    /**
     * Where the error came from, as support staff read it: domain and code.
     */
    public String getDetail() {
        return domain + " " + errorCode;
    }

    /**
     * Recoverable errors let the work around them go on.
     */
    public boolean isRecoverable() {
        return false;
    }
}
