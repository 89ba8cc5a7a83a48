package app.core;

/**
 * Asks the server to keep the session alive.
 */
public class TouchRequest {
}
