package app.core;

/**
 * The base of the transfer models that are sent to and read from the server.
 */
public class BaseModel {
}
