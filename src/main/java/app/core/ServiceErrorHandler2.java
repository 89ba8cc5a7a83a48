/*
 * Turns service failures into runtime exceptions. An unsuccessful HTTP response becomes a
 * CPFRuntimeException carrying a configurable domain and code plus the HTTP message and status.
 * Thrown errors are rethrown as ServiceException with code 11 for I/O failures and 12 for anything
 * else.
 */
package app.core;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;
import com.lanmetec.cpf.service.ServiceException;

import java.io.IOException;

import okhttp3.Response;

public class ServiceErrorHandler2 implements ResponseChecker {

    private String defaultErrorDomain;
    private Integer defaultErrorCode;

    public ServiceErrorHandler2() {
        super();
    }

    public ServiceErrorHandler2(String errorDomain, int errorCode) {
        this();
        setErrorDomain(errorDomain);
        setErrorCode(errorCode);
    }

    public String getErrorDomain() {
        // Defaults are filled in lazily on first read, so a null set through setErrorDomain also
        // falls back to "cpf.service".
        if (defaultErrorDomain == null) {
            defaultErrorDomain = "cpf.service";
        }
        return defaultErrorDomain;
    }

    public void setErrorDomain(String errorDomain) {
        this.defaultErrorDomain = errorDomain;
    }

    public int getErrorCode() {
        if (defaultErrorCode == null) {
            defaultErrorCode = 10;
        }
        return defaultErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.defaultErrorCode = errorCode;
    }

    @Override
    public void checkResponse(Response response) {
        // isSuccessful means a status in 200–299; a 404 with message "Not Found" throws with
        // status code 404, domain "cpf.service" and code 10 when nothing was set.
        if (!response.isSuccessful()) {
            throw createException(response.message(), response.code());
        }
    }

    @Override
    public void handleException(Throwable e) {
        if (e instanceof IOException) {
            // handleException never returns normally; every path throws.
            throw new ServiceException(11, e);
        } else {
            throw new ServiceException(12, e);
        }
    }

    protected CPFRuntimeException createException(String message, int statusCode) {
        return new CPFRuntimeException(getErrorDomain(), getErrorCode(), message, statusCode);
    }

}
