package app.core;

/**
 * A service operation under way, which the caller may cancel.
 */
public class Operation<T> extends TypedFuture<T> {

    Operation(CallableTask<T> task) {
        super(task);
    }
}
