package app.core;

/**
 * A request body sent to one of the bank's digital services.
 */
public class DigitalRequest {
}
