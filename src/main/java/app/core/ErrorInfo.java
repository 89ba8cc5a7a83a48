package app.core;

/**
 * A message of a service's error answer: a ServerMessage under the name the error mappers use.
 */
public class ErrorInfo extends ServerMessage {
}
