package app.core;

/**
 * Holds the one TaskQueue, made on first use.
 */
final class TaskQueueHolder {
    static final TaskQueue instance = new TaskQueue((byte) 0);

    private TaskQueueHolder() {
    }
}
