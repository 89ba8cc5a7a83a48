/*
 * Models an error answer as a status that holds its message list; nothing here assigns either
 * field, so both getters can return null.
 */
package app.core;

import java.util.List;

/**
 * A service's error answer: {"status": {"messages": [ErrorInfo, ...]}}.
 */
public class ErrorResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private List<ErrorInfo> messages;

        public List<ErrorInfo> getMessages() {
            return messages;
        }
    }
}
