package com.lanmetec.mbank.app.ui.support.settings;

import app.core.SettingErrorCode;

import org.jetbrains.annotations.NotNull;

/**
 * A setting change that failed, with its code and the message to show.
 */
public class SettingException extends RuntimeException {
    private final SettingErrorCode code;
    private final boolean recoverable;

    public SettingException(SettingErrorCode code, String message, boolean recoverable) {
        super(message);
        this.code = code;
        this.recoverable = recoverable;
    }

    /**
     * The callers' form: the mask and marker of a defaults call are ignored.
     */
    public SettingException(SettingErrorCode code, String message, boolean recoverable, int mask, Object marker) {
        this(code, message, recoverable);
    }

    public SettingErrorCode getCode() {
        return code;
    }

    /** The message to show, never null. */
    @NotNull
    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message == null ? "" : message;
    }

    @NotNull
    public String getErrorMessage() {
        return getMessage();
    }
}
