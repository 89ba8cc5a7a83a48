package app.core;

/**
 * A request under way, which the caller may cancel.
 */
public class TypedFuture<T> {
    private final CallableTask<T> task;

    TypedFuture(CallableTask<T> task) {
        this.task = task;
    }

    public boolean cancel(boolean mayInterrupt) {
        return task.cancel(mayInterrupt);
    }
}
