package app.core;

/**
 * A step that the bootstrap runs; higher priorities run first.
 */
public abstract class BaseTask {

    public abstract void execute() throws Throwable;

    public abstract int getPriority();
}
