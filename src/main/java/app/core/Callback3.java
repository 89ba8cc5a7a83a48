/*
 * Generic callback type that adds nothing to BaseCallback's own members.
 */
package app.core;

public interface Callback3<T> extends BaseCallback<T> {
}
