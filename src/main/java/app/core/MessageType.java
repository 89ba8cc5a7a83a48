package app.core;

/**
 * The kinds of flow messages.
 */
public enum MessageType {
    INFORMATION, WARNING, ERROR, ACTION_REQUEST
}
