package app.core;

/**
 * A payload of the REST services.
 */
public class RestModel {
}
