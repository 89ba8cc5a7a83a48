package com.lanmetec.cpf.core.store;

/**
 * A store could not be read or written; the code tells which (2 read, 3 write, 4 crypto).
 */
public class StorageException extends Exception {
    private final int errorCode;

    public StorageException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
