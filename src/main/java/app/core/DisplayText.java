package app.core;

/**
 * A text that a multi-factor authentication flow shows on its screen or in a dialog.
 */
public class DisplayText {
}
