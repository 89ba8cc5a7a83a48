package com.priverio.core.data.model;

import android.content.Context;

/** The server's error messages the SDK tells apart. */
public enum ErrorLocalizedFactory {
    ERROR_FOLDER_ALREADY_EXIST("Folder already exists"),
    ERROR_UNKNOWN(null);

    private final String message;

    ErrorLocalizedFactory(String message) {
        this.message = message;
    }

    public static ErrorLocalizedFactory getErrorLocalizedFactoryFrom(Context context, String message) {
        for (ErrorLocalizedFactory error : values()) {
            if (error.message != null && message != null && message.contains(error.message)) {
                return error;
            }
        }
        return ERROR_UNKNOWN;
    }
}
