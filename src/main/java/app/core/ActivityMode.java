package app.core;

/**
 * The kind of flow a FlowHost runs.
 */
public enum ActivityMode {
    NORMAL
}
