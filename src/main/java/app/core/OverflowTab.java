package app.core;

/**
 * A landing whose tab runs its action without becoming the selected tab.
 */
public interface OverflowTab {
}
