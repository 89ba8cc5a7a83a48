package app.core;

/**
 * Hears from a launched widget.
 */
public interface MxCallback {
}
