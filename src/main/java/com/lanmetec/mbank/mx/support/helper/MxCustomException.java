/*
 * Runtime exception tagged with the fixed module code "mx", carrying a caller-chosen numeric error
 * code and message.
 */
package com.lanmetec.mbank.mx.support.helper;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

public class MxCustomException extends CPFRuntimeException {

    private static final String moduleCode = "mx";

    public MxCustomException(int errorCode,
                             String message) {
        super(moduleCode, errorCode, message);
    }
}
