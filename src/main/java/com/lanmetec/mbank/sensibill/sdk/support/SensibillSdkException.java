/*
 * Final runtime exception under the module code "digitalreceipts", carrying a caller-chosen error
 * code and message.
 */
package com.lanmetec.mbank.sensibill.sdk.support;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

public final class SensibillSdkException extends CPFRuntimeException {


    public SensibillSdkException(int errorCode, String message) {
        super("digitalreceipts", errorCode, message);
    }
}
