package app.core;

/** Capture events of the tips screens. */
public enum TipsEvent {
    SHOW_TIPS, CLOSE_TIPS
}
