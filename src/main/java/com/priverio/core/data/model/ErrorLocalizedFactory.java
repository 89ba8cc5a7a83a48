package com.priverio.core.data.model;

import android.content.Context;

import com.priverio.core.R;

/** The server's error messages the SDK tells apart. */
public enum ErrorLocalizedFactory {
    ERROR_FOLDER_ALREADY_EXIST("Folder already exists", 0),
    ERROR_EMAIL_ACCOUNT_ALREADY_EXIST("Email account already exists", R.string.sb__error_email_account_already_exist),
    ERROR_UNKNOWN(null, 0);

    private final String message;
    private final int localizedMessage;

    ErrorLocalizedFactory(String message, int localizedMessage) {
        this.message = message;
        this.localizedMessage = localizedMessage;
    }

    public static ErrorLocalizedFactory getErrorLocalizedFactoryFrom(Context context, String message) {
        for (ErrorLocalizedFactory error : values()) {
            if (error.message != null && message != null && message.contains(error.message)) {
                return error;
            }
        }
        return ERROR_UNKNOWN;
    }

    /** The known error that the server's message tells of, or ERROR_UNKNOWN. */
    public static ErrorLocalizedFactory isVisibleError(Context context, String message) {
        return getErrorLocalizedFactoryFrom(context, message);
    }

    /** The SDK's own words for the error, where it has them; else the server's. */
    public String getLocalizedMessage(Context context) {
        return localizedMessage == 0 ? message : context.getString(localizedMessage);
    }
}
