package app.core;

/**
 * An entry of the navigation (a landing): its id and the path id of the screen it leads to.
 */
public interface History {
    String getId();

    String getTarget();
}
