package com.lanmetec.mbank.accountopening.model;

/**
 * Why account opening failed, as its activity events log it.
 */
public enum AccountOpeningActivityError {
    SERVICE("service");

    private final String code;

    AccountOpeningActivityError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
