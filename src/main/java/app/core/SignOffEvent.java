package app.core;

/**
 * Why a sign-off event was fired.
 */
public enum SignOffEvent {
    DEFAULT
}
