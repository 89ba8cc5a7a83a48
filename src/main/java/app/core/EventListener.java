package app.core;

/**
 * Receives the events that EventManager fires under the names it was added for.
 */
public interface EventListener<T> {

    void onEvent(T source);
}
