package app.core;

/**
 * Adds the headers that every feature service expects on a request.
 */
public class ServerHeaderInterceptor extends AcceptJsonInterceptor {
}
