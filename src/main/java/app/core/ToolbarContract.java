package app.core;

/**
 * A screen's answer to the toolbar's back and exit: true when it handled them.
 */
public interface ToolbarContract {

    boolean onBack();

    boolean onExit();
}
