package app.core;

/**
 * A request for an extension's information; ContentRepository hands it to RequestClient as it is.
 */
public class ExtensionRequest {
}
