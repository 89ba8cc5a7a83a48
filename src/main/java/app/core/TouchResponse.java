package app.core;

/**
 * The server kept the session alive.
 */
public class TouchResponse {
}
