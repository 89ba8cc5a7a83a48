package app.core;

/**
 * An entry of the navigation (a landing, or the root menu item): its id and the path id of the
 * screen it leads to.
 */
public interface History {
    String getRootId();

    String getTargetId();

    void setTargetId(String targetId);

    default String getId() {
        return getRootId();
    }

    default String getTarget() {
        return getTargetId();
    }
}
