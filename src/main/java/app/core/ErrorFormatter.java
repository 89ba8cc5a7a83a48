package app.core;

import android.util.Log;

/**
 * Text of errors and events for the log.
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    /** The error with its stack trace. */
    public static String format(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /** The text on one line, so that a logged value cannot start a new log line. */
    public static String sanitize(String text) {
        return text == null ? null : text.replace('\n', ' ').replace('\r', ' ');
    }
}
